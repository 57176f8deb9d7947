/*
 * Carries successTimes in a public final field, fixed at construction.
 */
package com.selvirel.video.qkdbase.event;

/**
 * 提现成功事件，带累计提现成功次数
 */
public class WithdrawSuccessEvent {

    public final int successTimes;

    public WithdrawSuccessEvent(int successTimes) {
        this.successTimes = successTimes;
    }
}
