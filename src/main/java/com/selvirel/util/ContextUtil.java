package com.selvirel.util;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * Holds the application Context. The Application sets it once at start; every caller then reads it
 * from here.
 */
public class ContextUtil {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(@StringRes int resId) {
        return sContext.getString(resId);
    }
}
