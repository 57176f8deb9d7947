/*
 * Thin wrapper over android.util.Log at debug and info levels.
 */
package com.selvirel.util;

import android.util.Log;

/**
 * Logger over android.util.Log.
 */
public class DLog {

    public static void d(String tag, String msg) {
        // String.valueOf logs a null msg as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
