package com.selvirel.video.qkdbase.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvirel.video.qkdbase.widget.dialog.base.BaseDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogConstraintImp;
import com.selvirel.video.qkdbase.widget.dialog.base.QKPageConfig;
import com.yx.hanhan.lqhb.R;

/**
 * A title and a message with a "我知道了" button, for withdraw tips and failures. With setButtons it
 * asks a question with two buttons instead.
 */
public class WithdrawFaqDialog extends BaseDialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;
    private final TextView cancelView;

    public WithdrawFaqDialog(Context context) {
        super(context, R.style.ds);
        setContentView(R.layout.dialog_withdraw_faq);
        titleView = findViewById(R.id.withdraw_dialog_title);
        contentView = findViewById(R.id.withdraw_dialog_content);
        confirmView = findViewById(R.id.withdraw_dialog_confirm);
        cancelView = findViewById(R.id.withdraw_dialog_cancel);
        confirmView.setOnClickListener(v -> dismiss());
    }

    public void setData(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * Shows a confirm and a cancel button; each closes the dialog and then tells the callback.
     */
    public void setButtons(String confirmText, String cancelText, final BaseDialogCallBack callBack) {
        confirmView.setText(confirmText);
        cancelView.setText(cancelText);
        cancelView.setVisibility(View.VISIBLE);
        confirmView.setOnClickListener(v -> {
            dismiss();
            callBack.confirm();
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            callBack.cancel();
        });
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }

    @Override
    public boolean checkCanShow(QKPageConfig.TargetView page) {
        return true;
    }

    @Override
    public int getPriority() {
        return 1048577;
    }
}
