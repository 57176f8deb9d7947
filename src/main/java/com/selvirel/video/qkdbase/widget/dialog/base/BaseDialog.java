package com.selvirel.video.qkdbase.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 由 {@link DialogManager} 排队显示的弹窗：每个页面同一时刻只显示一个，优先级 {@link #getPriority()} 高的先显示，
 * 页面不满足 {@link #checkCanShow} 时不显示。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** 弹窗的具体实现，可为 null */
    public abstract DialogConstraintImp buildReal(Context context);

    /** 能否在页面 page 上显示 */
    public boolean checkCanShow(QKPageConfig.TargetView page) {
        return true;
    }

    /** 优先级，数值大的先显示 */
    public int getPriority() {
        return 0;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DialogManager.onDismiss(this);
    }

    /** 弹窗按钮回调 */
    public interface BaseDialogCallBack {
        void confirm();

        void cancel();
    }
}
