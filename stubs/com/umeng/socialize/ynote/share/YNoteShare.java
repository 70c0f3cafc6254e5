// Stand-in for the Umeng social SDK's YNote share handler (com.umeng.socialize.ynote.share), which no
// registry serves: just the fields and method its click listener (in src/main/java) uses.
package com.umeng.socialize.ynote.share;

import android.content.Context;

import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class YNoteShare {

	/** Share content of the last click. */
	public static n C;

	/** Context of the last click. */
	public Context E;

	/** The platform this handler shares to. */
	public String H = "ynote";

	/** Shares the content to the platform; the stand-in does nothing. */
	public void a(String platform, n shareContent, SocializeListeners.SnsPostListener postListener) {
	}
}
