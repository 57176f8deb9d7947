/*
 * Dialog close view that takes all its behavior from CoinDialogCloseView and differs only in the
 * layout resource id it returns from getLayoutId.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selvirel.video.qkdbase.ad.widget.CoinDialogCloseView;
import com.yx.hanhan.lqhb.R;

public class DialogRightCloseView extends CoinDialogCloseView {
    public DialogRightCloseView(Context context) {
        super(context);
    }

    public DialogRightCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogRightCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l7;
    }
}
