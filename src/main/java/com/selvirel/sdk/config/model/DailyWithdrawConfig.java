package com.selvirel.sdk.config.model;

/**
 * Whether the daily-withdraw task page shows the floating ad.
 */
public class DailyWithdrawConfig {

    private boolean dailyWithdrawFloatingEnable;

    public boolean getDailyWithdrawFloatingEnable() {
        return dailyWithdrawFloatingEnable;
    }
}
