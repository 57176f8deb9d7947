package com.selvirel.video.qkdbase.widget.dialog;

import android.app.Activity;

import com.selvirel.video.qkdbase.widget.dialog.base.BaseDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;

/**
 * Suggests Alipay for a small withdrawal to WeChat.
 */
public class WithdrawTipAlipayDialog {

    /**
     * Confirm switches to Alipay, cancel does nothing.
     */
    public static void showWithdrawTipAlipayDialog(Activity activity, BaseDialog.BaseDialogCallBack callBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WithdrawFaqDialog dialog = new WithdrawFaqDialog(activity);
        dialog.setData("提示", "小额提现推荐使用支付宝，到账更快");
        dialog.setButtons("去支付宝提现", "取消", callBack);
        DialogManager.showDialog(activity, dialog);
    }
}
