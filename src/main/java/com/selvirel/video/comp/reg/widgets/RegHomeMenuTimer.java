package com.selvirel.video.comp.reg.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The timer row of the menu-style group page; its children come from the layout.
 */
public class RegHomeMenuTimer extends LinearLayout {

    public RegHomeMenuTimer(Context context) {
        super(context);
    }

    public RegHomeMenuTimer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
