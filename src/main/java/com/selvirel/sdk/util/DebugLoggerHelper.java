package com.selvirel.sdk.util;

import android.util.Log;

/**
 * Writes debug lines to the log under the tag DebugLogger.
 */
public class DebugLoggerHelper {

    public static void log(String message) {
        Log.d("DebugLogger", message);
    }
}
