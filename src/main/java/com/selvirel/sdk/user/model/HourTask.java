package com.selvirel.sdk.user.model;

/**
 * The hourly coin task: its coins, the award dialog type and extra award, and whether it is done.
 */
public class HourTask {

    private int taskId;
    private int coin;
    private int awardType;
    private int awardExtraCoin;
    private String awardExtraTxt;
    private boolean coupon;
    private boolean extraCoupon;
    private boolean finished;
    private long remainTime;

    public int getTaskId() {
        return taskId;
    }

    public int getCoin() {
        return coin;
    }

    public int getAwardType() {
        return awardType;
    }

    public int getAwardExtraCoin() {
        return awardExtraCoin;
    }

    public String getAwardExtraTxt() {
        return awardExtraTxt;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public boolean isExtraCoupon() {
        return extraCoupon;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Seconds until the coins may be claimed; 0 when ready.
     */
    public long getRemainTime() {
        return remainTime;
    }
}
