package com.selvirel.util;

import android.util.DisplayMetrics;

/**
 * Screen size and dp to px conversion, from the application's display metrics.
 */
public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return ContextUtil.getContext().getResources().getDisplayMetrics();
    }

    /**
     * Converts dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
