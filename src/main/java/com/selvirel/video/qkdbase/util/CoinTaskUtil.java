/*
 * Converts coins to money; with a coin rate of 1, 5000 coins give 5000 / 10000 = 0.5.
 */
package com.selvirel.video.qkdbase.util;

import com.selvirel.sdk.config.AbTestManager;

/**
 * 金币换算
 */
public class CoinTaskUtil {

    /** 金币数换算成元：coins / (金币汇率 × 10000) */
    public static float coinToMoney(int coins) {
        return coins / (AbTestManager.getInstance().getCoinRate() * 10000.0F);
    }
}
