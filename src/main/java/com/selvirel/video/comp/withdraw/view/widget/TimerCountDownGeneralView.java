/*
 * start cancels any running timer, shows the full time at once, and then lets a CountDownTimer
 * update the text and the optional callback each second. cancelCountDown stops the timer and
 * clears the reference, so start can be called again to restart.
 */
package com.selvirel.video.comp.withdraw.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvirel.video.comp.withdraw.listener.OnFinishCountCallBack;

import java.util.Locale;

/**
 * Counts down a number of seconds, showing the time left as HH:mm:ss and reporting each tick and the
 * finish.
 */
public class TimerCountDownGeneralView extends TextView {

    private CountDownTimer countDownTimer;

    public TimerCountDownGeneralView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long seconds, final OnFinishCountCallBack callBack) {
        // Without this, an older timer would keep ticking and overwrite the text with its own
        // time.
        cancelCountDown();
        setText(format(seconds * 1000));
        // The count runs in milliseconds with one tick per second; the start text above is set
        // before the first tick arrives.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = format(millisUntilFinished);
                setText(time);
                if (callBack != null) {
                    callBack.onTick(time);
                }
            }

            @Override
            public void onFinish() {
                setText(format(0));
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static String format(long millis) {
        // Truncates to whole seconds: 3725999 ms gives 3725 s, shown as 01:02:05. Hours are not
        // capped, so 90000 s shows as 25:00:00.
        long s = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
