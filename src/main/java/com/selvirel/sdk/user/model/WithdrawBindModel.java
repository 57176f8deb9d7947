package com.selvirel.sdk.user.model;

/**
 * Which withdraw accounts the member has bound (1 = bound), their nicknames and the member's coins and their worth in yuan.
 */
public class WithdrawBindModel {

    private int isBindTel;
    private int isBindWx;
    private int isBindAlipay;
    private String wxNickname;
    private String alipayNickname;
    private double coins;
    private double coinsRmb;

    public int getIsBindTel() {
        return isBindTel;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public int getIsBindAlipay() {
        return isBindAlipay;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public String getAlipayNickname() {
        return alipayNickname;
    }

    public double getCoins() {
        return coins;
    }

    public double getCoinsRmb() {
        return coinsRmb;
    }
}
