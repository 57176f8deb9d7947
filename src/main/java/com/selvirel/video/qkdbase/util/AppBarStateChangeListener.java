/*
 * Turns AppBarLayout offset callbacks into a collapse ratio and a three-way state, and calls each
 * hook only when its value changes; subclasses implement onStateChanged and may override
 * onHeightRatioChanged.
 */
package com.selvirel.video.qkdbase.util;

import android.support.design.widget.AppBarLayout;

/**
 * 把 AppBarLayout 的偏移换算成状态（展开、折叠、中间）和折叠比例（0 为展开，1 为折叠）。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State mCurrentState = State.IDLE;
    /**
     * Starts at -1, a value no ratio can take, so the first callback always reports the ratio.
     */
    private float mLastRatio = -1;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // A zero range, where nothing can scroll, gives 0 instead of dividing by zero; an offset
        // of -150 with a range of 300 gives 0.5.
        float ratio = range == 0 ? 0f : Math.abs(verticalOffset) / (float) range;
        if (ratio != mLastRatio) {
            mLastRatio = ratio;
            onHeightRatioChanged(ratio);
        }
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= range) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /** 状态变化时调用 */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /** 折叠比例变化时调用，ratio 0 为展开，1 为折叠 */
    public void onHeightRatioChanged(float ratio) {
    }
}
