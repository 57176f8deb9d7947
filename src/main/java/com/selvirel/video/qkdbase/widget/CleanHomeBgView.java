/*
 * Paints a home-screen background: the lower arc of a very large circle filled with a vertical
 * gradient, two bubbles, and a filled wave rising from the bottom. The constructor builds the
 * paints and the gradient. onLayout stores the view size and derives the wave dimensions. onDraw
 * clips to the circle before drawing the bubbles and the wave, so both stay inside the arc.
 * startWaveAnimation moves the wave by updating the shared dx and y fields and invalidating on
 * each frame.
 */
package com.selvirel.video.qkdbase.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selvirel.video.R;

public class CleanHomeBgView extends View {

    private Paint mPaint;
    private int mScreenWidth;

    //园半径
    private int mRadius;

    //气泡半径
    private int mBubbleRadius1;
    private int mBubbleRadius2;
    //气泡画笔
    private Paint mBubblePaint;

    /**
     * Base size of 30dp in pixels, from which both bubble radii come; at density 3 it is 90px,
     * giving bubbles of 72px and 90px.
     */
    private int mAngle;
    //宽高
    private int mHeight, mWidth;
    //波浪高度
    private int mWaveHeight;
    //波浪宽度
    private int mWaveDx;
    private Path mCirclePath = new Path();

    public CleanHomeBgView(Context context) {
        this(context, null);
    }

    public CleanHomeBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CleanHomeBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CleanHomeBgView);
        // Both gradient ends default to the same color resource, so without the attributes the
        // gradient is a flat fill.
        int startColor = a.getColor(R.styleable.CleanHomeBgView_start_color, getResources().getColor(com.yx.hanhan.lqhb.R.color.b_));
        int endColor = a.getColor(R.styleable.CleanHomeBgView_end_color, getResources().getColor(com.yx.hanhan.lqhb.R.color.b_));
        a.recycle();


        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(com.yx.hanhan.lqhb.R.color.b_));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mAngle = dip2Px(30);
        mBubbleRadius1 = mAngle * 4 / 5;
        mBubbleRadius2 = mAngle;
        mBubblePaint = new Paint();
        mBubblePaint.setColor(getResources().getColor(com.yx.hanhan.lqhb.R.color.of));
        mBubblePaint.setStyle(Paint.Style.FILL);
        mBubblePaint.setAntiAlias(true);

        // Uses the screen width, not the view width, so the circle is centered on half the screen.
        mScreenWidth = getScreenWidth();
        mRadius = dip2Px(600);

        setGradientBgColor(startColor, endColor);
    }

    //屏幕宽度
    public int getScreenWidth() {
        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    //dp转px
    public int dip2Px(float dp) {
        float density = this.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 30dp at density 2.75
        // gives 82.5 + 0.5 = 83px.
        return (int) (dp * density + 0.5F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle's center sits mRadius above the bottom edge, so its lowest point touches the
        // bottom and only that arc shows. With 600dp at density 3 (1800px) and a height of 960,
        // the center y is -840. The path holds only this draw's circle.
        mCirclePath.reset();
        mCirclePath.addCircle(mScreenWidth / 2, mHeight - mRadius, mRadius, Path.Direction.CW);
        // The clip stays for the rest of this draw, so the bubbles and the wave are cut off at the
        // circle's edge.
        canvas.clipPath(mCirclePath);
        canvas.drawCircle(mScreenWidth / 2, mHeight - mRadius, mRadius, mPaint);
        //气泡
        canvas.drawCircle(mWidth / 5, mHeight / 7, mBubbleRadius1, mBubblePaint);
        canvas.drawCircle(mWidth / 3 - mBubbleRadius1 / 2, mHeight / 5, mBubbleRadius2, mBubblePaint);

        drawWave(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mHeight = getHeight();
        mWidth = getWidth();
        // The wave is one sixth of the width high, and one wavelength is four thirds of the width,
        // e.g. 180 and 1440 for a 1080px view.
        mWaveHeight = mWidth / 6;
        mWaveDx = mWidth * 4 / 3;
    }

    public void setBgColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setGradientBgColor(int startColor, int endColor) {
        int[] color = new int[]{startColor, endColor};
        // The constructor's call always takes the 320dp branch because mHeight is still 0, e.g.
        // 960px at density 3, and the gradient is not rebuilt when layout runs.
        int height = mHeight == 0 ? dip2Px(320) : mHeight;
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, height, color, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
        invalidate();
    }

    private int y;
    private int dx;

    private void drawWave(Canvas canvas) {
        // dx stays 0 until the animation produces a nonzero frame, so no wave is drawn before
        // startWaveAnimation.
        if (dx == 0) {
            return;
        }
        Path path = new Path();
        // dx never exceeds one wavelength, so the start x stays at least a fifth of the width left
        // of the view and the wave always covers the left edge.
        path.moveTo(-mWaveDx + dx - mWidth / 5, y);
        // Each pass adds one wavelength, a crest then a trough; for width 1080 and wavelength 1440
        // it runs for i = -1440, 0 and 1440, giving 4320px of wave.
        for (int i = -mWaveDx; i < getWidth() + mWaveDx; i += mWaveDx) {
            path.rQuadTo(mWaveDx / 4, -mWaveHeight, mWaveDx / 2, 0);
            path.rQuadTo(mWaveDx / 4, mWaveHeight, mWaveDx / 2, 0);
        }
        // Running down to the bottom corners and closing turns the curve into a filled band below
        // the wave.
        path.lineTo(mWidth, mHeight);
        path.lineTo(0, mHeight);
        path.close();
        canvas.drawPath(path, mBubblePaint);
    }
    ValueAnimator valueAnimator;
    public void startWaveAnimation() {
        // A call while an animation runs is ignored, so two animators never fight over dx and y.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }
        // With no repeat set, this plays one two-second linear pass, and the wave keeps its last
        // offset and height.
        valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            dx = (int) (mWaveDx * value);
            // The baseline rises from 80% to about 47% of the height, e.g. for 960px from 768 to
            // 768 - 316 = 452, while dx slides the wave right by one wavelength.
            y = (int) (mHeight * 0.8) - (int) (value * 33 / 100.0 * mHeight);
            invalidate();
        });
        valueAnimator.start();
    }
}
