package com.selvirel.video.comp.reg.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown of the member's own group row, shown as mm:ss.
 */
public class RegHomeTimer extends TextView {

    public RegHomeTimer(Context context) {
        super(context);
    }

    public RegHomeTimer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the time left, in milliseconds.
     */
    public void setTime(long time) {
        long seconds = Math.max(time, 0) / 1000;
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
