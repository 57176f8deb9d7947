package com.selvirel.video.qkdbase.manager.coin;

import android.os.Handler;
import android.os.Looper;

import com.selvirel.sdk.user.model.CoinTasksModel;
import com.selvirel.sdk.user.model.HourTask;
import com.selvirel.video.api.task.hour.HourTaskCountDownListener;
import com.selvirel.video.comp.task.manager.CoinTaskManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts down, once a second on the main looper, to the moment the hourly reward can be claimed, and
 * tells its listeners each tick and at the end.
 */
public class HourTaskManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<HourTaskCountDownListener> listeners = new ArrayList<>();
    private final Runnable tick = this::tick;
    private long endTime;
    private boolean countingDown;

    /**
     * Restarts the countdown from the first hour task of the model; a missing or finished task stops it.
     */
    public void update(CoinTasksModel model) {
        HourTask task = findHourTask(model);
        if (task == null || task.isFinished()) {
            stopCountDown();
            return;
        }
        startCountDown(task.getRemainTime() * 1000);
    }

    /**
     * Counts down the given milliseconds; 0 or less finishes at once.
     */
    public void startCountDown(long millis) {
        handler.removeCallbacks(tick);
        endTime = System.currentTimeMillis() + millis;
        countingDown = true;
        tick();
    }

    public void stopCountDown() {
        handler.removeCallbacks(tick);
        countingDown = false;
        endTime = 0;
    }

    private void tick() {
        long remaining = getRemainingTime();
        if (remaining <= 0) {
            countingDown = false;
            for (HourTaskCountDownListener listener : new ArrayList<>(listeners)) {
                listener.onFinish();
            }
            return;
        }
        for (HourTaskCountDownListener listener : new ArrayList<>(listeners)) {
            listener.onTick(remaining);
        }
        handler.postDelayed(tick, 1000);
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    /**
     * Milliseconds left, 0 when the countdown has run out or never started.
     */
    public long getRemainingTime() {
        return Math.max(0, endTime - System.currentTimeMillis());
    }

    public void addCountDownListener(HourTaskCountDownListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCountDownListener(HourTaskCountDownListener listener) {
        listeners.remove(listener);
    }

    public static HourTask findHourTask(CoinTasksModel model) {
        if (model == null || model.getHourTasks() == null || model.getHourTasks().isEmpty()) {
            return null;
        }
        return model.getHourTasks().get(0);
    }

    public static boolean hasHourTask(CoinTasksModel model) {
        return findHourTask(model) != null;
    }

    public static boolean isHourTaskFinished(CoinTasksModel model) {
        HourTask task = findHourTask(model);
        return task == null || task.isFinished();
    }

    /**
     * True when the member's task info carries an hour task.
     */
    public static boolean isHourTaskEnabled() {
        return hasHourTask(CoinTaskManager.getInstance().getCoinTasksModel());
    }
}
