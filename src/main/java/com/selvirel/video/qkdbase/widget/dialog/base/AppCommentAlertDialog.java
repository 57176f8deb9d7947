/*
 * A three-button dialog whose title and listeners are stored by setters: the title is read when
 * onCreate builds the view, the listeners when a button is clicked. Each button goes through
 * click, which then dismisses, so BaseDialog's dismiss also tells DialogManager. The back-key
 * cancel listener is set on the dialog itself and bypasses click.
 */
package com.selvirel.video.qkdbase.widget.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yx.hanhan.lqhb.R;

/**
 * 提现成功后请用户去应用商店评价的弹窗：好评、吐槽、关闭三个按钮，点击后先回调再关闭弹窗。
 */
public class AppCommentAlertDialog extends BaseDialog {

    /**
     * Read only in onCreate, which Dialog runs on the first show, so setting it afterwards does
     * not change the shown title.
     */
    private String mTitleContent;
    private View.OnClickListener mConfirmListener;
    private View.OnClickListener mCancelListener;
    private View.OnClickListener mCloseListener;

    public AppCommentAlertDialog(Activity activity) {
        super(activity, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_comment);
        // Touches outside the window are ignored; the back key can still cancel.
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.app_comment_title);
        title.setText(mTitleContent);
        // The lambdas read the listener fields at click time, so a listener set after showing
        // still takes effect; a null listener just dismisses.
        findViewById(R.id.app_comment_confirm).setOnClickListener(v -> click(mConfirmListener, v));
        findViewById(R.id.app_comment_cancel).setOnClickListener(v -> click(mCancelListener, v));
        findViewById(R.id.app_comment_close).setOnClickListener(v -> click(mCloseListener, v));
    }

    private void click(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        dismiss();
    }

    /** 标题中显示的内容（提现的商品名） */
    public void setTitleContent(String titleContent) {
        mTitleContent = titleContent;
    }

    /** "去好评" */
    public void setmConfirmListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }

    /** "我要吐槽" */
    public void setmCancelListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    /** 右上角关闭 */
    public void setmCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
    }

    /** 按返回键取消 */
    public void setmOnCancelListener(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }
}
