package com.norvarel.framework.core.utils;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * Guards against repeated clicks. Each key remembers the time of its last accepted click; a click
 * within the interval after it is reported as a fast double click and is not remembered.
 */
public class ClickUtil {

    private static final int DEFAULT_KEY = 0;
    private static final long DEFAULT_INTERVAL_MS = 500;
    private static final SparseLongArray LAST_CLICK = new SparseLongArray();

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_KEY, DEFAULT_INTERVAL_MS);
    }

    public static boolean isFastDoubleClick(int key) {
        return isFastDoubleClick(key, DEFAULT_INTERVAL_MS);
    }

    /**
     * True when the last accepted click with this key was less than intervalMs ago.
     */
    public static synchronized boolean isFastDoubleClick(int key, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        int index = LAST_CLICK.indexOfKey(key);
        if (index >= 0 && now - LAST_CLICK.valueAt(index) < intervalMs) {
            return true;
        }
        LAST_CLICK.put(key, now);
        return false;
    }
}
