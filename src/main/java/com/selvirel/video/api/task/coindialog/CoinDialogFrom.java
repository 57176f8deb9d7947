/*
 * Enumerates the places a coin or reward dialog can be opened from, each with an optional report
 * code. Only COIN_DIALOG_NORMAL carries one, "35"; every other constant goes through the
 * no-argument constructor and so holds null.
 */
package com.selvirel.video.api.task.coindialog;

/**
 * Names the source of a coin or reward dialog.
 */
public enum CoinDialogFrom {
    TASK_DEFAULT,
    COIN_DIALOG_NORMAL("35"),
    CHECK_IN,
    CHECK_IN_MORE,
    BUBBLE,
    TASK_LOTTERY,
    TASK_REWARD,
    TASK_REWARD_DOWNLOAD,
    TASK_H5,
    TASK_HOUR,
    HOME_BIG_BUBBLE,
    HOME_BIG_BUBBLE_PROGRESS,
    TASK_VIDEO,
    TASK_SMALL_VIDEO,
    TASK_WITHDRAW,
    TASK_PERMISSION,
    TASK_PUSH,
    TASK_CHECK_IN_REMIND,
    TASK_USER_INTEREST,
    GOLD_EGG,
    TASK_COIN_5000,
    FEED_STRIPE,
    TASK_CHARGE,
    TASK_CHARGE_BUBBLE,
    TASK_AD_MENU_1,
    TASK_AD_MENU_2,
    TASK_AD_MENU_3,
    TIMER_SPEED_UP,
    NEWBIE_DIALOG,
    WITHDRAW_GO_TASK,
    WITHDRAW_GO_VIDEO,
    WITHDRAW_REWARD,
    WITHDRAW_CASH_REWARD,
    CLEAN_COIN_BUBBLE,
    CALENDAR_DAILY_TASK,
    CLEAN_TASK_JUNK,
    CLEAN_TASK_SPEED_UP,
    CLEAN_TASK_CPU_COOL,
    CLEAN_TASK_SAVE_POWER,
    CLEAN_TASK_VIDEO,
    CLEAN_TASK_WEACHAT,
    CLEAN_TASK,
    BROWSER_COIN_BUBBLE,
    CALENDAR_RANDOM_TASK;

    /**
     * Set once per constant by the constructor; null means the constant has no code of its own
     * here.
     */
    private final String reportKey;

    /**
     * Delegates to the one-argument constructor, so the final field is assigned on every path,
     * with null.
     */
    CoinDialogFrom() {
        this(null);
    }

    CoinDialogFrom(String reportKey) {
        this.reportKey = reportKey;
    }

    /**
     * The report code of a source that has no fixed code in CoinDialogUtil.getReportType.
     */
    public String getReportKey() {
        return reportKey;
    }
}
