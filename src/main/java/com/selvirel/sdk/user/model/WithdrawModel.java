package com.selvirel.sdk.user.model;

/**
 * The answer to an accepted withdrawal: its order id and the amount in yuan.
 */
public class WithdrawModel {

    private String orderId;
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
