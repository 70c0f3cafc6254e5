/*
 * Forwards a platform-button click to the wrapped YNote share object, storing the context and
 * content before delegating.
 */
package com.umeng.socialize.ynote.share;

import android.content.Context;

import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** YNote分享按钮的监听器 <br/>
 *
 */
class YNoteShareClickListener implements SocializeListeners.OnSnsPlatformClickListener {

    final YNoteShare ynoteShare;

    YNoteShareClickListener(YNoteShare ynoteShare) {
        this.ynoteShare = ynoteShare;
    }

    @Override
    public void a(Context context, n shareContent,
                                         SocializeListeners.SnsPostListener postListener) {
        this.ynoteShare.E = context;
        YNoteShare.C = shareContent;
        // Both assignments above run first, so they already hold this click's values when a runs
        // with the share object's own H.
        this.ynoteShare.a(this.ynoteShare.H, shareContent, postListener);
    }

}
