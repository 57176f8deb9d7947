package com.selvirel.video.qkdbase.manager.coin;

import com.selvirel.sdk.user.model.HourTask;
import com.selvirel.video.comp.task.manager.CoinTaskManager;

/**
 * Counts the time online until the online red packet can be opened, with the same listeners as the
 * hourly reward.
 */
public class OnlineRedPacketManager extends HourTaskManager {

    private static final long ONLINE_TIME = 5 * 60 * 1000;

    private boolean started;

    private static class Holder {
        static final OnlineRedPacketManager INSTANCE = new OnlineRedPacketManager();
    }

    public static OnlineRedPacketManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Starts the five-minute countdown; a running countdown is left alone.
     */
    public void start() {
        if (!started) {
            started = true;
            startCountDown(ONLINE_TIME);
        }
    }

    public void stop() {
        started = false;
        stopCountDown();
    }

    public boolean isAvailable() {
        return started && !isCountingDown();
    }

    public HourTask getHourTask() {
        return findHourTask(CoinTaskManager.getInstance().getCoinTasksModel());
    }
}
