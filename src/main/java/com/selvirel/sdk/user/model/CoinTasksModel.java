package com.selvirel.sdk.user.model;

import java.util.List;

/**
 * The member's coin tasks: the level tasks, the check-in task and the hourly tasks, and the member's coins.
 */
public class CoinTasksModel {

    private List<CoinTask> levelTasks;
    private Checkin checkin;
    private List<HourTask> hourTasks;
    private int coinBalance;
    private boolean newUser;
    private boolean newUserTask;
    private int chargeType;

    public List<CoinTask> getLevelTasks() {
        return levelTasks;
    }

    public Checkin getCheckin() {
        return checkin;
    }

    public List<HourTask> getHourTasks() {
        return hourTasks;
    }

    /**
     * The member's coins, in the answer of the user task info request.
     */
    public int getCoinBalance() {
        return coinBalance;
    }

    /**
     * True while the member has not withdrawn yet.
     */
    public boolean isNewUser() {
        return newUser;
    }

    /**
     * True while the member's new-user task (the first withdrawal) is not done.
     */
    public boolean hasNewUserTask() {
        return newUserTask;
    }

    /**
     * The member's charge-task state, as ChargeTaskManager.getChargeType gives it.
     */
    public int getChargeType() {
        return chargeType;
    }
}
