/*
 * Draws a rounded coin-task button with its own painted background, a looping pulse animation and
 * a mm:ss countdown of whole seconds. setDuration anchors a start time to the wall clock.
 * startCountDown derives the elapsed seconds from it and posts one tick a second on a main-thread
 * handler. countDown advances, resyncs and reports to the listener until finishCountDown fires.
 * Attaching resumes an unfinished countdown and detaching removes pending ticks, while setStyle
 * and setVisibility decide whether the pulse runs. Static helpers choose per-status text, colors,
 * stroke style and pulse size from a task's ButtonStyle list, falling back to supplied defaults.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.selvirel.sdk.user.model.ButtonStyle;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.ScreenUtil;
import com.selvirel.video.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CoinTaskButtonCountdownTextView extends AppCompatTextView {

    /**
     * Fixed treasure-box colors: grey background for statuses other than 1, and the text colors
     * for status 1 and the rest.
     */
    private static final int TREASURE_BOX_BG_STATUS_2 = Color.parseColor("#d8d8d8");
    private static final int TREASURE_BOX_TEXT_COLOR_STATUS_1 = Color.parseColor("#B12916");
    private static final int TREASURE_BOX_TEXT_COLOR_STATUS_2 = Color.WHITE;

    public interface CountdownListener {
        void onCountdown(long time);
        void onCountdownFinish();
    }

    public interface TimeFormat {
        String format(long duration);
    }

    /**
     * Total and elapsed countdown length, both in seconds.
     */
    private long mDuration, mElapsed;
    /**
     * Wall-clock second at which elapsed time was zero; startCountDown recomputes mElapsed from
     * it.
     */
    private long mStartTime;
    /**
     * Set by setDuration; together with mCountdownFinish it marks a countdown that attaching
     * resumes and getRemainTime reports.
     */
    private boolean mCountdownStart = false;
    private boolean mCountdownFinish = false;
    private CountdownListener mCountdownListener;
    private final Handler handler;
    private final Runnable mCountDownRunnable;
    /**
     * Pulse amplitude; 0 or less means no scale animation.
     */
    private float mScaleRatio;
    private boolean mInPlay;
    private Paint mBackgroundPaint;
    private final int mStrokeWidth;
    private final TimeFormat mDefaultTimeFormat;
    private boolean mIsTreasureBoxTask;
    private int taskStatus;

    private final RectF mRectF;
    private int backgroundRadius;
    @ColorInt
    private int backgroundGradientStartColor;
    @ColorInt
    private int backgroundGradientEndColor;

    public CoinTaskButtonCountdownTextView(Context context) {
        this(context, null);
    }

    public CoinTaskButtonCountdownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CoinTaskButtonCountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCountDownRunnable = () -> CoinTaskButtonCountdownTextView.this.countDown();
        // Ticks run on the main looper because they call setText.
        handler = new Handler(Looper.getMainLooper());
        mScaleRatio = 0;
        mInPlay = false;
        mStrokeWidth = ScreenUtil.dp2px(1f);
        // Formats a count of seconds as minutes and seconds through epoch-based date math; UTC
        // keeps the local offset out, e.g. 125 gives 02:05.
        mDefaultTimeFormat = new TimeFormat() {
            private final SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

            {
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            @Override
            public String format(long duration) {
                return dateFormat.format(duration * 1000);
            }
        };
        mIsTreasureBoxTask = false;
        taskStatus = 1;
        mRectF = new RectF();
        // -1 means no radius was given, and the background is then drawn as a pill with radius
        // half the height.
        backgroundRadius = -1;
        // Integer.MAX_VALUE marks that no gradient colors were configured.
        backgroundGradientStartColor = Integer.MAX_VALUE;
        backgroundGradientEndColor = Integer.MAX_VALUE;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStrokeWidth(mStrokeWidth);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoinTaskButtonCountdownTextView);
        backgroundRadius = typedArray.getDimensionPixelSize(R.styleable.CoinTaskButtonCountdownTextView_coin_task_background_radius, -1);
        // Gradient colors are read only when the start color is set; the end color then falls back
        // to its default if missing.
        if (typedArray.hasValue(R.styleable.CoinTaskButtonCountdownTextView_coin_task_background_gradient_start_color)) {
            backgroundGradientStartColor = typedArray.getColor(R.styleable.CoinTaskButtonCountdownTextView_coin_task_background_gradient_start_color, Color.parseColor("#FFDB5A"));
            backgroundGradientEndColor = typedArray.getColor(R.styleable.CoinTaskButtonCountdownTextView_coin_task_background_gradient_end_color, Color.parseColor("#FFC23B"));
        }
        typedArray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown stopped by a detach goes on from the wall clock.
        if (mCountdownStart && !mCountdownFinish) {
            stopCountDown();
            startCountDown();
        }
        // The pulse restarts only if the view is shown, not already pulsing and has a positive
        // scale ratio.
        if (getVisibility() == VISIBLE && !mInPlay && mScaleRatio > 0) {
            startScaleAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mInPlay) {
            stopScaleAnimation();
        }
        // Removes pending ticks so none runs while detached; the countdown fields are kept for the
        // next attach.
        stopCountDown();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Background first, so the text drawn by the superclass sits on top.
        drawBackground(canvas);
        super.onDraw(canvas);
    }

    private void drawBackground(Canvas canvas) {
        float strokeHalf = mStrokeWidth / 2.0f;
        // Treasure-box buttons in status 1 get a new gradient on every draw; other status-1
        // buttons get one only when gradient colors were configured and no shader is set yet, as
        // setStyle clears the shader for other statuses.
        if ((mIsTreasureBoxTask && taskStatus == 1) || (taskStatus == 1
                && backgroundGradientStartColor != Integer.MAX_VALUE
                && mBackgroundPaint.getShader() == null)) {
            mBackgroundPaint.setShader(new LinearGradient(0, 0, getWidth(), 0,
                    backgroundGradientStartColor, backgroundGradientEndColor, Shader.TileMode.CLAMP));
        }
        // Inset by half the stroke width so a stroked outline stays inside the view bounds.
        mRectF.set(strokeHalf, strokeHalf, getWidth() - strokeHalf, getHeight() - strokeHalf);
        canvas.drawRoundRect(mRectF, backgroundRadius < 0 ? getHeight() / 2 : backgroundRadius,
                backgroundRadius < 0 ? getHeight() / 2 : backgroundRadius, mBackgroundPaint);
    }
    public void setCountdownListener(CountdownListener countdownListener) {
        this.mCountdownListener = countdownListener;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getRemainTime() {
        // Remaining seconds, or 0 before the first setDuration and after the countdown has
        // finished.
        return mCountdownStart && !mCountdownFinish ? mDuration - mElapsed : 0;
    }

    public static float getButtonScaleRatio(CoinTask task) {
        return getButtonScaleRatio(task.getStatus(), task.getButtonStyle(), 0.0f);
    }

    /**
     * The first style whose status equals the given one supplies the scale; a null list or no
     * match returns the default.
     */
    public static float getButtonScaleRatio(float status, List<ButtonStyle> buttonStyles, float defaultValue) {
        if (buttonStyles == null) {
            return defaultValue;
        }
        for (ButtonStyle buttonStyle : buttonStyles) {
            if (buttonStyle.getStatus() == status) {
                return buttonStyle.getAnimScale();
            }
        }
        return defaultValue;
    }

    public static int getButtonBackgroundColor(CoinTask task) {
        int defaultColor;
        // Fallback colors per status, used when the task's styles give no usable color.
        switch (task.getStatus()) {
            case 2:
                defaultColor = Color.parseColor("#FF9D22");
                break;
            case 4:
                defaultColor = Color.parseColor("#D5D5D5");
                break;
            default:
                defaultColor = Color.parseColor("#FB4E4C");
                break;
        }
        return getButtonBackgroundColor(task.getStatus(), task.getButtonStyle(), defaultColor);
    }

    public static int getButtonTextColor(CoinTask task) {
        int defaultColor;
        if (task.getStatus() == 4) {
            defaultColor = Color.parseColor("#D5D5D5");
        } else {
            defaultColor = ContextUtil.getContext().getResources().getColor(com.yx.hanhan.lqhb.R.color.rd);
        }
        return getButtonTextColor(task.getStatus(), task.getButtonStyle(), defaultColor);
    }

    public static Style getButtonBackgroundStyle(CoinTask task) {
        Style defaultStyle = Style.FILL;
        if (task.getStatus() == 4) {
            defaultStyle = Style.STROKE;
        }
        return getButtonBackgroundStyle(task.getStatus(), task.getButtonStyle(), defaultStyle);
    }

    public static int getButtonBackgroundColor(int status, List<ButtonStyle> buttonStyles, int defaultValue) {
        if (buttonStyles == null) {
            return defaultValue;
        }
        // Only the first style with a matching status counts: an empty or unparseable color there
        // yields the default without checking later entries.
        for (ButtonStyle style : buttonStyles) {
            if (style.getStatus() == status) {
                if (!TextUtils.isEmpty(style.getColor())) {
                    try {
                        return Color.parseColor(style.getColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
        return defaultValue;
    }

    public static int getButtonTextColor(int status, List<ButtonStyle> buttonStyles, int defaultValue) {
        if (buttonStyles == null) {
            return defaultValue;
        }
        for (ButtonStyle style : buttonStyles) {
            if (style.getStatus() == status) {
                if (!TextUtils.isEmpty(style.getTextColor())) {
                    try {
                        return Color.parseColor(style.getTextColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
        return defaultValue;
    }

    public static String getButtonText(int status, List<ButtonStyle> buttonStyles, String defaultValue) {
        if (buttonStyles == null) {
            return defaultValue;
        }
        for (ButtonStyle style : buttonStyles) {
            if (style.getStatus() == status) {
                if (!TextUtils.isEmpty(style.getText())) {
                    return style.getText();
                }
                break;
            }
        }
        return defaultValue;
    }

    public static Style getButtonBackgroundStyle(int status, List<ButtonStyle> buttonStyles, Style defaultValue) {
        if (buttonStyles == null) {
            return defaultValue;
        }
        for (ButtonStyle style : buttonStyles) {
            if (style.getStatus() == status) {
                // Stroke codes 0, 1 and 2 map to fill, stroke and both; any other code falls
                // through to the default.
                switch (style.getStroke()) {
                    case 0:
                        return Style.FILL;
                    case 1:
                        return Style.STROKE;
                    case 2:
                        return Style.FILL_AND_STROKE;
                }
                break;
            }
        }
        return defaultValue;
    }

    private void startScaleAnimation() {
        // Scales between 1 - ratio and 1 + ratio around the center, e.g. 0.9 to 1.1 for a ratio of
        // 0.1, reversing every second without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1 - mScaleRatio, 1 + mScaleRatio, 1 - mScaleRatio, 1 + mScaleRatio,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        startAnimation(scaleAnimation);
        mInPlay = true;
    }

    private void stopScaleAnimation() {
        clearAnimation();
        mInPlay = false;
    }

    public void setDuration(long duration, long elapsed) {
        mDuration = duration;
        mElapsed = elapsed;
        // Backdating the start by the elapsed seconds lets ticks and reattaches work from the
        // clock; e.g. duration 60 with elapsed 15 shows 00:45.
        mStartTime = System.currentTimeMillis() / 1000 - elapsed;
        mCountdownStart = true;
        // Drops any pending tick so the new duration does not run alongside an old tick chain.
        stopCountDown();
        if (elapsed < duration) {
            setText(formatSeconds(mDuration - mElapsed));
            mCountdownFinish = false;
            startCountDown();
        } else {
            // An already spent duration finishes at once, calling the listener if one is set.
            finishCountDown();
        }
    }

    public void startCountDown() {
        // Relies on setDuration having set mStartTime; recomputing from the clock also counts time
        // spent detached.
        mElapsed = System.currentTimeMillis() / 1000 - mStartTime;
        if (mElapsed >= mDuration) {
            finishCountDown();
        } else {
            setText(formatSeconds(mDuration - mElapsed));
            handler.postDelayed(mCountDownRunnable, 1000);
        }
    }

    private void countDown() {
        // The one-second step decides whether this tick finishes; otherwise startCountDown
        // overwrites mElapsed with the clock value and schedules the next tick.
        mElapsed += 1;
        if (mElapsed >= mDuration) {
            finishCountDown();
        } else {
            setText(formatSeconds(mDuration - mElapsed));
            startCountDown();
            // startCountDown may have finished the countdown, which the listener has been told.
            if (mCountdownListener != null && !mCountdownFinish) {
                mCountdownListener.onCountdown(mDuration - mElapsed);
            }
        }
    }

    private void finishCountDown() {
        // Shows 00:00 and marks the countdown done, so attaching will not restart it and
        // getRemainTime returns 0.
        setText(formatSeconds(0));
        mCountdownFinish = true;
        if (mCountdownListener != null) {
            mCountdownListener.onCountdownFinish();
        }
    }

    public void stopCountDown() {
        handler.removeCallbacks(mCountDownRunnable);
    }

    public void setStyle(@ColorInt int textColor, @ColorInt int backgroundColor, Style style, float scaleRatio) {
        setStyle(textColor, backgroundColor, style, scaleRatio, false, 1);
    }

    public void setStyle(@ColorInt int textColor, @ColorInt int backgroundColor, Style style, float scaleRatio, int taskStatus) {
        setStyle(textColor, backgroundColor, style, scaleRatio, false, taskStatus);
    }

    public void setStyle(@ColorInt int textColor, @ColorInt int backgroundColor, Style style, float scaleRatio,
                         boolean isTreasureBoxTask, int taskStatus) {
        mScaleRatio = scaleRatio;
        this.taskStatus = taskStatus;
        mIsTreasureBoxTask = isTreasureBoxTask;
        // Regular buttons take the given colors and style; treasure-box buttons ignore them and
        // use fixed colors chosen by status.
        if (!mIsTreasureBoxTask) {
            setTextColor(textColor);
            mBackgroundPaint.setColor(backgroundColor);
            mBackgroundPaint.setStyle(style);
            // Only status 1 may keep a gradient; clearing the shader elsewhere lets the plain
            // background color show.
            if (this.taskStatus != 1){
                mBackgroundPaint.setShader(null);
            }
            // Pulse only while visible with a positive ratio; otherwise any running pulse is
            // cleared.
            if (getVisibility() == VISIBLE && mScaleRatio > 0) {
                if (!mInPlay) {
                    startScaleAnimation();
                }
            } else {
                stopScaleAnimation();
            }
        } else {
            // The value is in scaled pixels, the unit setTextSize(float) uses.
            setTextSize(12f);
            setTypeface(getTypeface(), Typeface.NORMAL);
            setTextColor(this.taskStatus == 1 ? TREASURE_BOX_TEXT_COLOR_STATUS_1 : TREASURE_BOX_TEXT_COLOR_STATUS_2);
            // In status 1 the shader is left for drawBackground to set the gradient; other
            // statuses get a flat grey fill.
            if (this.taskStatus != 1){
                mBackgroundPaint.setShader(null);
                mBackgroundPaint.setColor(TREASURE_BOX_BG_STATUS_2);
            }
            mBackgroundPaint.setStyle(Style.FILL);
        }
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the pulse in step with visibility: showing restarts it when the ratio is positive,
        // and any other state clears it.
        if (visibility == VISIBLE && mScaleRatio > 0) {
            if (!mInPlay) {
                startScaleAnimation();
            }
        } else {
            stopScaleAnimation();
        }
    }

    private String formatSeconds(long duration) {
        return mDefaultTimeFormat.format(duration);
    }
}
