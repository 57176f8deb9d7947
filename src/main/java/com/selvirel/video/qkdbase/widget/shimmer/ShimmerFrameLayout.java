/*
 * Draws a moving gradient band over the children after they are drawn, placed by mProgress, which
 * a repeating ValueAnimator updates before calling invalidate(). startShimmer creates the animator
 * once; detaching cancels and clears it so a later startShimmer can start again.
 */
package com.selvirel.video.qkdbase.widget.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 子视图上有一道白色高光从左向右反复扫过（{@link #startShimmer()} 开始）。
 */
public class ShimmerFrameLayout extends FrameLayout {

    private final Paint mPaint = new Paint();
    private ValueAnimator mAnimator;
    /**
     * -1 means no animation frame has run yet; dispatchDraw draws no band while it is negative.
     */
    private float mProgress = -1;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** 开始扫光，1.5 秒一次，无限重复 */
    public void startShimmer() {
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mProgress < 0 || getWidth() == 0) {
            return;
        }
        // The band is a third of the width and runs from fully off the left edge to fully off the
        // right: for width 900 the band is 300, and left goes from -300 at progress 0 through 300
        // at 0.5 to 900 at 1.
        float band = getWidth() / 3f;
        float left = -band + (getWidth() + band) * mProgress;
        mPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
