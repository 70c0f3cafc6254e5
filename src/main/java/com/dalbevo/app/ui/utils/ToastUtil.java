/*
 * Shows toasts through one static Toast. Every overload ends in the CharSequence-and-duration
 * method, which cancels the previous toast before making and showing a new one, so a fresh message
 * replaces the last instead of queuing behind it. Formatted variants build the text with
 * String.format first and default to LENGTH_SHORT.
 */
package com.dalbevo.app.ui.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * The last toast shown, kept so that the next call can cancel it.
     */
    private static Toast toast;

    public static void showToast(Context context, int resId) {
        showToast(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getResources().getText(resId), duration);
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.cancel();
            toast = Toast.makeText(context, text, duration);
        }

        toast.show();
    }


    /**
     * The resource is read with getString, so styling is dropped before formatting; for example
     * "%d new" with argument 3 gives "3 new".
     */
    public static void showFormattedToast(Context context, int resId, Object... args) {
        showToast(context, String.format(context.getResources().getString(resId), args), Toast.LENGTH_SHORT);
    }

    public static void showFormattedToast(Context context, String format, Object... args) {
        showToast(context, String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showFormattedToast(Context context, int resId, int duration, Object... args) {
        showToast(context, String.format(context.getResources().getString(resId), args), duration);
    }

    public static void showFormattedToast(Context context, String format, int duration, Object... args) {
        showToast(context, String.format(format, args), duration);
    }

}
