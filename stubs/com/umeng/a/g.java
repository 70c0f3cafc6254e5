// Stand-in for the Umeng analytics SDK (com.umeng.a.g, obfuscated), which no registry serves. It
// sends nothing; the calls the app makes do nothing.
package com.umeng.a;

import android.content.Context;

public class g {

	/** Session start (onResume). */
	public static void b(Context context) {
	}

	/** Session end (onPause). */
	public static void a(Context context) {
	}

	/** Page start. */
	public static void a(String page) {
	}

	/** Page end. */
	public static void b(String page) {
	}
}
