/*
 * A plain FrameLayout with the code and XML-inflation constructors; it adds no drawing, layout or
 * state of its own.
 */
package com.selvirel.video.qkdbase.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * ViewPager 的页签指示器容器
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
