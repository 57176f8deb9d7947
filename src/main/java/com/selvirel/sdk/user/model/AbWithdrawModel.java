package com.selvirel.sdk.user.model;

/**
 * What the withdraw flow does after a task withdraw: intro test, result dialog text ("#@#" = amount) and the page each button opens (1 task flow, 2 video, 3 withdraw record).
 */
public class AbWithdrawModel {

    private boolean withdrawIntroTest;
    private int dialogSureDestPage;
    private boolean withdrawApplyResult;
    private int applyResultDestPage;
    private String dialogWithdrawResultSure;

    public boolean isWithdrawIntroTest() {
        return withdrawIntroTest;
    }

    public int getDialogSureDestPage() {
        return dialogSureDestPage;
    }

    public boolean isWithdrawApplyResult() {
        return withdrawApplyResult;
    }

    public int getApplyResultDestPage() {
        return applyResultDestPage;
    }

    public String getDialogWithdrawResultSure() {
        return dialogWithdrawResultSure;
    }
}
