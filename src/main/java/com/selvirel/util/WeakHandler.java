package com.selvirel.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread Handler for posting runnables. The posted runnables are held until they run or are
 * removed with removeCallbacksAndMessages.
 */
public class WeakHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes the pending runnables; null removes all of them.
     */
    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
