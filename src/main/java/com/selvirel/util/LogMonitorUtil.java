package com.selvirel.util;

/**
 * Logs a line and hands it to LogMonitorToMUtil when it is collecting.
 */
public class LogMonitorUtil {

    public static void log(String tag, String msg) {
        DLog.d(tag, msg);
        LogMonitorToMUtil.append(tag, msg);
    }
}
