/*
 * A RecyclerView that pauses Fresco's image pipeline while a fling settles and resumes it in every
 * other scroll state.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 快速滑动（fling）时暂停 Fresco 加载图片，停下或拖动时恢复。
 */
public class FrescoRecyclerView extends RecyclerView {

    public FrescoRecyclerView(Context context) {
        this(context, null);
    }

    public FrescoRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here, so the listener is attached once per view.
     */
    public FrescoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only SETTLING pauses; IDLE and DRAGGING both resume, so loading restarts when
                // the list stops or a finger touches it again.
                if (newState == SCROLL_STATE_SETTLING) {
                    Fresco.getImagePipeline().pause();
                } else {
                    Fresco.getImagePipeline().resume();
                }
            }
        });
    }
}
