/*
 * Binds the title bar, list and ad container of the result fragment, and routes clicks on the back
 * view to onBackClick through a debouncing listener.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvirel.video.qkdbase.widget.FrescoRecyclerView;
import com.yx.hanhan.lqhb.R;

public class LeRegRedPacketReceivedSuccessFragment_ViewBinding implements Unbinder {
    private LeRegRedPacketReceivedSuccessFragment target;

    /**
     * Held only so unbind can remove its click listener; the back view has no field on the
     * fragment.
     */
    private View viewBack;

    @UiThread
    public LeRegRedPacketReceivedSuccessFragment_ViewBinding(final LeRegRedPacketReceivedSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.mFlTitleBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'mFlTitleBar'", FrameLayout.class);
        target.mFrlList = Utils.findRequiredViewAsType(source, R.id.nr, "field 'mFrlList'", FrescoRecyclerView.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.mj, "field 'mAdContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.se, "method 'onBackClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeRegRedPacketReceivedSuccessFragment target = this.target;
        // A second unbind throws; afterwards the three bound fields are null, which the ad
        // callbacks check for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlTitleBar = null;
        target.mFrlList = null;
        target.mAdContainer = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
