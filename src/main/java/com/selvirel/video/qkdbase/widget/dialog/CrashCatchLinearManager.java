/*
 * A linear layout manager whose layout pass catches IndexOutOfBoundsException, prints its stack
 * trace and returns normally instead of letting it reach RecyclerView.
 */
package com.selvirel.video.qkdbase.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 布局时数据与 adapter 不一致抛出的 IndexOutOfBoundsException 被吞掉，不让应用崩溃。
 */
public class CrashCatchLinearManager extends LinearLayoutManager {

    public CrashCatchLinearManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; the pass stops where it was thrown, and any
        // other exception still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
