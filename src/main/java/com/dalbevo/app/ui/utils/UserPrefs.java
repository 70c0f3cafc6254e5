package com.dalbevo.app.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account (uid, mobile) and the first-run flag, kept in SharedPreferences; an empty
 * uid means logged out.
 */
public class UserPrefs {
    private static final String PREFS_NAME = "user_prefs";
    private static final String KEY_UID = "uid";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_FIRST_LOGIN = "first_login";

    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getUid() {
        // An install that never stored a uid reads as logged out.
        return prefs.getString(KEY_UID, "");
    }

    public void setUid(String uid) {
        // commit writes synchronously and blocks the calling thread until the value is stored.
        prefs.edit().putString(KEY_UID, uid).commit();
    }

    public void setMobile(String mobile) {
        prefs.edit().putString(KEY_MOBILE, mobile).commit();
    }

    /**
     * True until the guide has been finished once.
     */
    public boolean isFirstLogin() {
        // Defaults to true, so a fresh install counts as first run until setFirstLogin(false).
        return prefs.getBoolean(KEY_FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean firstLogin) {
        prefs.edit().putBoolean(KEY_FIRST_LOGIN, firstLogin).commit();
    }

    /**
     * Logs out: drops uid and mobile; the first-run flag stays.
     */
    public void clearUserInfo() {
        // Both removals go through one editor and are written in a single commit.
        prefs.edit().remove(KEY_UID).remove(KEY_MOBILE).commit();
    }
}
