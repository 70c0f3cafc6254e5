/*
 * Helpers that start a screen by its class, optionally with extras or for a result.
 */
package com.dalbevo.app.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen by class, with the extras in the bundle when one is given.
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // The bundle's entries are copied into the intent's extras.
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(extras);
        // requestCode comes back with the result to this activity's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }
}
