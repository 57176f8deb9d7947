/*
 * Animates its text from 0 to the given number over one second with a ValueAnimator, replacing any
 * count still running.
 */
package com.selvirel.video.comp.reg.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a number that counts up from 0 to its value in one second.
 */
public class JumpNumberTextView extends TextView {

    private ValueAnimator animator;

    public JumpNumberTextView(Context context) {
        super(context);
    }

    public JumpNumberTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        if (animator != null) {
            // Cancelling stops the earlier animator's updates, so two counts never write the text
            // at once.
            animator.cancel();
        }
        // A negative number counts down from 0; a number of 0 just shows 0.
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }
}
