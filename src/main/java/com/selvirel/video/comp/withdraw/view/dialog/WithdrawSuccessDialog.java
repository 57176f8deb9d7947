package com.selvirel.video.comp.withdraw.view.dialog;

import android.app.Activity;

import com.selvirel.video.qkdbase.widget.dialog.WithdrawFaqDialog;

/**
 * Tells the member the withdrawal was applied for.
 */
public class WithdrawSuccessDialog extends WithdrawFaqDialog {

    public WithdrawSuccessDialog(Activity activity) {
        super(activity);
        setData("提现成功", "提现申请已提交，请留意到账通知");
    }
}
