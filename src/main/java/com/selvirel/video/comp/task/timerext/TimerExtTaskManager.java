package com.selvirel.video.comp.task.timerext;

import android.os.SystemClock;

/**
 * Times the timer-extension task: it runs for a fixed time after start and is finished once that
 * time has passed.
 */
public class TimerExtTaskManager {

    static final long TASK_TIME = 30 * 1000;

    private long startTime;

    private static class Holder {
        static final TimerExtTaskManager INSTANCE = new TimerExtTaskManager();
    }

    public static TimerExtTaskManager getInstance() {
        return Holder.INSTANCE;
    }

    public void start() {
        if (!isRunning()) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        startTime = 0;
    }

    public boolean isRunning() {
        return startTime != 0 && !isFinished();
    }

    public boolean isFinished() {
        return startTime != 0 && SystemClock.elapsedRealtime() - startTime >= TASK_TIME;
    }

    /**
     * Seconds left, 0 when not started or finished.
     */
    public long getRemainingSeconds() {
        return isRunning() ? (TASK_TIME - (SystemClock.elapsedRealtime() - startTime) + 999) / 1000 : 0;
    }
}
