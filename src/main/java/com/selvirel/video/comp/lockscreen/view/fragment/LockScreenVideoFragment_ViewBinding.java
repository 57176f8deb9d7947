/*
 * Looks up each view of the lock-screen page in the source view, stores it in the fragment's
 * fields and wires click handlers back to the fragment. The constructor runs on the UI thread and
 * must finish before the fragment touches any of those fields. The six clickable views are also
 * kept in this object so that unbind can detach their listeners; unbind then nulls both the
 * fragment fields and these references. Three views share the fragment's onClick, so that method
 * must tell them apart by the clicked view's id.
 */
package com.selvirel.video.comp.lockscreen.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.hanhan.lqhb.R;

/**
 * Binds the lock-screen page's views and its click handlers from source. unbind() releases them
 * and may be called only once.
 */
public class LockScreenVideoFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null, so a second unbind reaches the check and
     * throws.
     */
    private LockScreenVideoFragment target;
    /**
     * This and the next five references exist only so unbind can remove the listeners set in the
     * constructor.
     */
    private View tvHomeView;
    private View ivHomeView;
    private View llBatteryStatusView;
    private View vCleanTipView;
    private View flBenefitView;
    private View tvBenefitContentView;

    @UiThread
    public LockScreenVideoFragment_ViewBinding(final LockScreenVideoFragment target, View source) {
        this.target = target;

        View view;
        // findRequired* throws if the id is missing from source or the view has a different type.
        target.mAppbarlayout = Utils.findRequiredViewAsType(source, R.id.lock_screen_app_bar, "field 'mAppbarlayout'", AppBarLayout.class);
        target.mCoordinatorlayout = Utils.findRequiredViewAsType(source, R.id.lock_screen_collapsing_toolbar, "field 'mCoordinatorlayout'", CollapsingToolbarLayout.class);
        // Looked up as a plain View first because the same object needs both the typed field and
        // the listener; castView then throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onHomeClick'");
        target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
        tvHomeView = view;
        // The debouncing listener drops a click that arrives before its posted re-enable runs on
        // the main thread; the gate is shared by all debounced views, so two quick taps on
        // different bound views trigger only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeClick(v);
            }
        });
        // Routes to the same onHomeClick as the text view above, so both home views lead to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'mIvHome' and method 'onHomeClick'");
        target.mIvHome = Utils.castView(view, R.id.iv_home, "field 'mIvHome'", ImageView.class);
        ivHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeClick(v);
            }
        });
        target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTvLunar'", TextView.class);
        // First of three views that all call target.onClick; the others are mFlBenefit and
        // mTvBenefitContent.
        view = Utils.findRequiredView(source, R.id.zr, "field 'mLlBatteryStatus' and method 'onClick'");
        target.mLlBatteryStatus = Utils.castView(view, R.id.zr, "field 'mLlBatteryStatus'", LinearLayout.class);
        llBatteryStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvBatteryBenefit = Utils.findRequiredViewAsType(source, R.id.tv_battery_benefit, "field 'mTvBatteryBenefit'", TextView.class);
        target.mTvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tv_battery_status, "field 'mTvBatteryStatus'", TextView.class);
        target.mIvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.iv_battery_status, "field 'mIvBatteryStatus'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCleanTip = Utils.findRequiredViewAsType(source, R.id.tv_clean_tip, "field 'mTvCleanTip'", TextView.class);
        // Kept as a plain View with no cast, so any view type under this id binds.
        view = Utils.findRequiredView(source, R.id.v_clean_tip, "field 'mVCleanTip' and method 'onCleanTipClick'");
        target.mVCleanTip = view;
        vCleanTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCleanTipClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mk, "field 'mFlBenefit' and method 'onClick'");
        target.mFlBenefit = Utils.castView(view, R.id.mk, "field 'mFlBenefit'", FrameLayout.class);
        flBenefitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvBenefitStatus = Utils.findRequiredViewAsType(source, R.id.iv_benefit_status, "field 'mIvBenefitStatus'", ImageView.class);
        target.mTvBenefitStatus = Utils.findRequiredViewAsType(source, R.id.tv_benefit_status, "field 'mTvBenefitStatus'", TextView.class);
        // Third view sent to onClick, so that handler receives taps from R.id.zr, R.id.mk and this
        // id.
        view = Utils.findRequiredView(source, R.id.aui, "field 'mTvBenefitContent' and method 'onClick'");
        target.mTvBenefitContent = Utils.castView(view, R.id.aui, "field 'mTvBenefitContent'", TextView.class);
        tvBenefitContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LockScreenVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the bound flag is already down even if a later line
        // throws.
        this.target = null;

        // Nulling the fields means the fragment no longer holds its views once they are released,
        // even while the fragment instance lives on.
        target.mAppbarlayout = null;
        target.mCoordinatorlayout = null;
        target.mTvHome = null;
        target.mIvHome = null;
        target.mRlMain = null;
        target.mRlTop = null;
        target.mIvTopBg = null;
        target.mTvDate = null;
        target.mTvLunar = null;
        target.mLlBatteryStatus = null;
        target.mTvBatteryBenefit = null;
        target.mTvBatteryStatus = null;
        target.mIvBatteryStatus = null;
        target.mTvTime = null;
        target.mTvCleanTip = null;
        target.mVCleanTip = null;
        target.mFlBenefit = null;
        target.mIvBenefitStatus = null;
        target.mTvBenefitStatus = null;
        target.mTvBenefitContent = null;

        // The listeners capture target, so they are removed with it.
        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
        llBatteryStatusView.setOnClickListener(null);
        llBatteryStatusView = null;
        vCleanTipView.setOnClickListener(null);
        vCleanTipView = null;
        flBenefitView.setOnClickListener(null);
        flBenefitView = null;
        tvBenefitContentView.setOnClickListener(null);
        tvBenefitContentView = null;
    }
}
