/*
 * Shows a countdown to the end of the current day as six digit views, two each for hours, minutes
 * and seconds. start reads the current time from LocaleTimeTask, turns it into the time left until
 * 24:00 in mHour, mMin and mSec, draws it, and starts a one-second CountDownTimer whose ticks draw
 * the fields and then step them down by one second. Attaching to the window restarts the timer
 * from the fields as they stand and detaching cancels it, so the count resumes from the stored
 * fields rather than from the clock.
 */
package com.selvirel.video.comp.withdraw.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvirel.util.LocaleTimeTask;
import com.selvirel.util.NumberUtil;
import com.yx.hanhan.lqhb.R;

import java.text.SimpleDateFormat;

//显示距离当天结束（24:00）的倒计时
public class TimerCountDownView extends LinearLayout {

    private TextView mTvHourLeft;
    private TextView mTvHourRight;
    private TextView mTvMinLeft;
    private TextView mTvMinRight;
    private TextView mTvSecLeft;
    private TextView mTvSecRight;
    /**
     * Time left, set by start and stepped down by timerCountDown; these fields, not the timer's
     * millis, drive the display.
     */
    int mHour;
    int mMin;
    int mSec;
    CountDownTimer mCountDownTimer;

    public TimerCountDownView(Context context) {
        this(context, null);
    }

    public TimerCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tc, this, true);
        mTvHourLeft = findViewById(R.id.ayg);
        mTvHourRight = findViewById(R.id.ayh);
        mTvMinLeft = findViewById(R.id.azd);
        mTvMinRight = findViewById(R.id.aze);
        mTvSecLeft = findViewById(R.id.b36);
        mTvSecRight = findViewById(R.id.b37);
    }

    private void startCountDown() {
        // There is nothing to count when all three are zero, as is the case before start has run.
        if (mHour <= 0 && mMin <= 0 && mSec <= 0) {
            return;
        }
        cancelCountDown();
        if (null == mCountDownTimer) {
            // Duration in ms from the fields; the largest value, 24 hours, is 86,400,000 and fits
            // in an int.
            mCountDownTimer = new CountDownTimer((mHour * 60 * 60 + mMin * 60 + mSec) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Each tick draws the fields, then takes one second off them, instead of
                    // reading the millis argument. The first tick comes at once on start, so it
                    // draws the whole remainder.
                    if (mTvSecLeft == null) {
                        return;
                    }
                    updateTimerView();
                    timerCountDown();
                }

                @Override
                public void onFinish() {
                }
            };
        }
        mCountDownTimer.start();
    }

    /**
     * Borrows as in subtraction: 01:00:00 becomes 00:59:59, and stepping below 00:00:00 pins all
     * three at zero.
     */
    private void timerCountDown() {
        mSec--;
        if (mSec < 0) {
            mMin--;
            if (mMin < 0) {
                mHour--;
                if (mHour < 0) {
                    mHour = 0;
                    mMin = 0;
                    mSec = 0;
                } else {
                    mMin = 59;
                    mSec = 59;
                }
            } else {
                mSec = 59;
            }
        }
    }

    /**
     * Splits each field into tens and units, so 13 hours shows 1 and 3; when all three are zero it
     * returns and the digits keep what was last drawn.
     */
    private void updateTimerView() {
        if (mHour <= 0 && mMin <= 0 && mSec <= 0) {
            return;
        }
        mTvHourLeft.setText(String.valueOf(mHour / 10));
        mTvHourRight.setText(String.valueOf(mHour % 10));

        mTvMinLeft.setText(String.valueOf(mMin / 10));
        mTvMinRight.setText(String.valueOf(mMin % 10));

        mTvSecLeft.setText(String.valueOf(mSec / 10));
        mTvSecRight.setText(String.valueOf(mSec % 10));

    }

    /**
     * Nulls the field so the next startCountDown creates a timer from the current remainder.
     */
    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes from the stored fields; if start has not run yet they are zero and nothing
        // starts.
        startCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    public void start() {
        int h = 0;
        int m = 0;
        int s = 0;
        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat("HH:mm:ss");
            String timeStr = simpleDate.format(LocaleTimeTask.getInstance().getCurrentTime());
            h = NumberUtil.parseInt(timeStr.split(":")[0], 0);
            m = NumberUtil.parseInt(timeStr.split(":")[1], 0);
            s = NumberUtil.parseInt(timeStr.split(":")[2], 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Out-of-range parts become zero, and a parse failure leaves them at zero too.
        if (s < 0 || s > 60) {
            s = 0;
        }
        if (m < 0 || m > 60) {
            m = 0;
        }
        if (h < 0 || h > 23) {
            h = 0;
        }
        // Each branch computes 24:00 minus now, borrowing where seconds or minutes are non-zero:
        // 10:20:30 gives 13:39:30, 10:00:30 gives 13:59:30, 10:20:00 gives 13:40:00, and 10:00:00
        // gives 14:00:00.
        if (s > 0) {
            mSec = 60 - s;
            if (m > 0) {
                mMin = 59 - m;
                mHour = 23 - h;
            } else {
                mMin = 59;
                mHour = 23 - h;
            }
        } else {
            mSec = 0;
            if (m > 0) {
                mMin = 60 - m;
                mHour = 23 - h;
            } else {
                mMin = 0;
                mHour = 24 - h;
            }
        }
        updateTimerView();
        startCountDown();
    }

}
