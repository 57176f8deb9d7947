package com.selvirel.util;

/**
 * Collects the lines logged through LogMonitorUtil from start() on, so that a page can send them
 * in a report.
 */
public class LogMonitorToMUtil {

    private static final StringBuilder LOG = new StringBuilder();
    private static boolean sStarted;

    /**
     * Clears what was collected and starts collecting.
     */
    public static synchronized void start() {
        LOG.setLength(0);
        sStarted = true;
    }

    static synchronized void append(String tag, String msg) {
        if (sStarted) {
            LOG.append(tag).append(':').append(msg).append('\n');
        }
    }

    /**
     * The lines collected since start(), one "tag:msg" per line.
     */
    public static synchronized String getLog() {
        return LOG.toString();
    }
}
