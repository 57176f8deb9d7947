/*
 * Holds one app-wide flag in a singleton that the holder idiom creates on the first getInstance
 * call. Each setWithdrawPageShowing call overwrites the flag.
 */
package com.selvirel.video.qkdbase.manager;

/**
 * Remembers whether the withdraw page is open.
 */
public class WithdrawGuideManager {

    private boolean withdrawPageShowing;

    public static WithdrawGuideManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setWithdrawPageShowing(boolean showing) {
        withdrawPageShowing = showing;
    }

    private static class Holder {
        static final WithdrawGuideManager INSTANCE = new WithdrawGuideManager();
    }
}
