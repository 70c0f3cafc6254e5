// Stand-in for the Umeng social SDK's WhatsApp share handler (com.umeng.socialize.whatsapp.share), which no
// registry serves: just the fields and method its click listener (in src/main/java) uses.
package com.umeng.socialize.whatsapp.share;

import android.content.Context;

import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class WhatsAppShare {

	/** Share content of the last click. */
	public static n C;

	/** Context of the last click. */
	public Context E;

	/** The platform this handler shares to. */
	public String H = "whatsapp";

	/** Shares the content to the platform; the stand-in does nothing. */
	public void a(String platform, n shareContent, SocializeListeners.SnsPostListener postListener) {
	}
}
