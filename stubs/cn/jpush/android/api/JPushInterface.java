// Stand-in for the JPush push SDK (cn.jpush.android.api), which no registry serves. It only records
// the calls the app makes; no push service runs.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static boolean debugMode;
	public static boolean initialized;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		initialized = true;
	}
}
