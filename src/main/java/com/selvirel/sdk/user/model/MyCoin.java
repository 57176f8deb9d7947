package com.selvirel.sdk.user.model;

import java.io.Serializable;

/**
 * The coins the member got from one opened red packet, and the extra coins on top.
 */
public class MyCoin implements Serializable {

    private int coins;
    private int extCoin;

    public int getCoins() {
        return coins;
    }

    public int getExtCoin() {
        return extCoin;
    }
}
