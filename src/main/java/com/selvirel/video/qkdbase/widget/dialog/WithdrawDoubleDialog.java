package com.selvirel.video.qkdbase.widget.dialog;

import android.app.Activity;

import com.selvirel.video.qkdbase.widget.dialog.base.BaseDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;

/**
 * Offers to double a withdrawal when the money stays frozen for some days.
 */
public class WithdrawDoubleDialog {

    /**
     * Confirm doubles the amount, cancel withdraws it as it is.
     */
    public static void showWithdrawDoubleDialog(Activity activity, int doubleFlag, int doubleFrozenDay, BaseDialog.BaseDialogCallBack callBack, String skuId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WithdrawFaqDialog dialog = new WithdrawFaqDialog(activity);
        dialog.setData("翻倍提现", String.format("选择翻倍可提现%s倍金额，资金冻结%s天后到账", doubleFlag, doubleFrozenDay));
        dialog.setButtons("翻倍提现", "直接提现", callBack);
        DialogManager.showDialog(activity, dialog);
    }
}
