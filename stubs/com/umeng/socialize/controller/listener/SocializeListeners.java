// Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry serves: the listener
// types the app's share click listeners implement and pass on.
package com.umeng.socialize.controller.listener;

import android.content.Context;

import com.umeng.socialize.bean.n;

public class SocializeListeners {

	public interface OnSnsPlatformClickListener {
		void a(Context context, n shareContent, SnsPostListener postListener);
	}

	public interface SnsPostListener {
	}
}
