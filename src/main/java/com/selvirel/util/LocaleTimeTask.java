package com.selvirel.util;

/**
 * Gives the current time for countdowns that run to a clock time.
 */
public class LocaleTimeTask {

    private static class Holder {
        static final LocaleTimeTask INSTANCE = new LocaleTimeTask();
    }

    public static LocaleTimeTask getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The current time in ms since the epoch, from the device clock.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
