/*
 * Connects the views of RegMenuFragment's layout to eight of its fields and disconnects them
 * again. The constructor looks up each view by id in the given root and assigns it, while unbind
 * nulls the same eight fields and drops the fragment reference. Each binding object supports
 * exactly one unbind.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvirel.video.comp.reg.widgets.RegHomeMenuTimer;
import com.selvirel.video.qkdbase.widget.MainTabViewPager;
import com.selvirel.video.qkdbase.widget.indicator.MagicIndicator;
import com.yx.hanhan.lqhb.R;

public class RegMenuFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private RegMenuFragment target;

    @UiThread
    public RegMenuFragment_ViewBinding(RegMenuFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view
        // has another type. A layout change must therefore keep all eight ids and their types.
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.h6, "field 'clTitle'", ConstraintLayout.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.b22, "field 'tvWait'", TextView.class);
        target.llReward = Utils.findRequiredViewAsType(source, R.id.a1g, "field 'llReward'", LinearLayout.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.a1h, "field 'llTimer'", RegHomeMenuTimer.class);
        target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.b29, "field 'tvWithdraw'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.b21, "field 'tvRule'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ra, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.b_8, "field 'mViewPager'", MainTabViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegMenuFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clTitle = null;
        target.tvWait = null;
        target.llReward = null;
        target.llTimer = null;
        target.tvWithdraw = null;
        target.tvRule = null;
        target.mIndicator = null;
        target.mViewPager = null;
    }
}
