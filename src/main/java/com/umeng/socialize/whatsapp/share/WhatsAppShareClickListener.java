/*
 * Forwards a platform-button click to the wrapped WhatsApp share object, recording context and
 * content on it first.
 */
package com.umeng.socialize.whatsapp.share;

import android.content.Context;

import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * WhatsApp分享按钮的监听器 <br/>
 * 
 */
class WhatsAppShareClickListener implements SocializeListeners.OnSnsPlatformClickListener {

	final WhatsAppShare whatsappShare;

	WhatsAppShareClickListener(WhatsAppShare shareMedia) {
		this.whatsappShare = shareMedia;
	}

	@Override
	public void a(Context context,
			n shareContent,
			SocializeListeners.SnsPostListener postListener) {
		this.whatsappShare.E = context;
		// C is static, so each click overwrites the value seen by all WhatsAppShare instances.
		WhatsAppShare.C = shareContent;
		this.whatsappShare.a(this.whatsappShare.H, shareContent,
				postListener);

	}

}
