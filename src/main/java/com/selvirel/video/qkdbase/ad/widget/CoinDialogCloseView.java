/*
 * Frame that inflates the layout from getLayoutId() as its child. The shorter constructors chain
 * to the three-argument one, so every creation path inflates exactly once.
 */
package com.selvirel.video.qkdbase.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yx.hanhan.lqhb.R;

/**
 * The close control of coin dialogs: a frame holding the layout that getLayoutId() names.
 */
public class CoinDialogCloseView extends FrameLayout {

    public CoinDialogCloseView(Context context) {
        this(context, null);
    }

    public CoinDialogCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinDialogCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are set.
     */
    protected int getLayoutId() {
        return R.layout.view_coin_dialog_close;
    }
}
