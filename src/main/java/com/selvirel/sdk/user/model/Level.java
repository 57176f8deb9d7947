package com.selvirel.sdk.user.model;

/**
 * The member's VIP level, its income texts and the experience towards the next level.
 */
public class Level {

    private int vipLevel;
    private String vipIncome;
    private String plateformIncome;
    private int curExpval;
    private int nextExpval;

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipIncome() {
        return vipIncome;
    }

    public String getPlateformIncome() {
        return plateformIncome;
    }

    public int getCurExpval() {
        return curExpval;
    }

    public int getNextExpval() {
        return nextExpval;
    }
}
