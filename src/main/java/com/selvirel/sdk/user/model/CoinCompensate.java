package com.selvirel.sdk.user.model;

/**
 * Coin compensation answer: the coins the member lacks for the next withdrawal.
 */
public class CoinCompensate {

    private int coin;

    public int getCoin() {
        return coin;
    }
}
