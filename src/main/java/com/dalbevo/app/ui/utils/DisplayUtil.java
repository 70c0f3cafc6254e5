package com.dalbevo.app.ui.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DisplayUtil {

    /**
     * The screen's width (x) and height (y) in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * dp to px, rounded; 45 dp at density 2 gives 90 px.
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for non-negative values: 1.25 dp at
        // density 2 is 2.5 px, giving 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
