/*
 * Runs once per process before any activity: it starts the JPush client, calls g.b, then fills the
 * static device and version fields. getWithSign and postWithSign in ApiClient read those fields
 * and add them to each request they send, so until onCreate finishes they are still empty strings.
 * The user key setter stores into a private static field.
 */
package com.dalbevo.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.dalbevo.app.ui.utils.AppVersionUtil;
import com.umeng.a.g;

public class BaseApplication extends Application {
    private static String userKey;

    public static String deviceId = "";
    public static String appVersion = "";
    public static String osVersion = "";
    public static String osType = "";

    @Override
    public void onCreate() {
        super.onCreate();

        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush


        g.b(this);

        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The result becomes the cuid parameter in the signed requests.
        deviceId = tm.getDeviceId();
        appVersion = AppVersionUtil.getVersionName(this);
        osVersion = Build.VERSION.RELEASE;
        osType = "1";
    }


    public static void setUserKey(String key) {
        userKey = key;
    }

}
