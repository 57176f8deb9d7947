/*
 * Binds the fragment's views from the inflated layout and routes clicks on the avatar and withdraw
 * views to onViewClick through debouncing listeners. The constructor fails if a required view is
 * missing or has the wrong type. unbind undoes every assignment and listener, and it may run only
 * once.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.video.comp.reg.widgets.LeRegHomeMenus;
import com.yx.hanhan.lqhb.R;

public class LeRegChatMainFragment_ViewBinding implements Unbinder {
    private LeRegChatMainFragment target;

    /**
     * Kept only so unbind can remove their click listeners; the withdraw view has no field on the
     * fragment.
     */
    private View viewPersonIcon;
    private View viewWithdraw;

    @UiThread
    public LeRegChatMainFragment_ViewBinding(final LeRegChatMainFragment target, View source) {
        this.target = target;

        View view;
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.h6, "field 'clTitle'", ConstraintLayout.class);
        // The avatar view is both a field and a click target, so it is fetched untyped first and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.uk, "field 'mTvPersonIcon' and method 'onViewClick'");
        target.mTvPersonIcon = Utils.castView(view, R.id.uk, "field 'mTvPersonIcon'", SimpleDraweeView.class);
        viewPersonIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvPersonVipLevel = Utils.findRequiredViewAsType(source, R.id.b0g, "field 'mTvPersonVipLevel'", TextView.class);
        target.mTvMyBalance = Utils.findRequiredViewAsType(source, R.id.azi, "field 'mTvMyBalance'", TextView.class);
        target.mAdMenus = Utils.findRequiredViewAsType(source, R.id.b9f, "field 'mAdMenus'", LeRegHomeMenus.class);
        target.mSdvSuperCoin = Utils.findRequiredViewAsType(source, R.id.adq, "field 'mSdvSuperCoin'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.a21, "method 'onViewClick'");
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeRegChatMainFragment target = this.target;
        // A second unbind throws instead of clearing twice; afterwards the fragment's bound fields
        // are null, which its callbacks check for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clTitle = null;
        target.mTvPersonIcon = null;
        target.mTvPersonVipLevel = null;
        target.mTvMyBalance = null;
        target.mAdMenus = null;
        target.mSdvSuperCoin = null;

        viewPersonIcon.setOnClickListener(null);
        viewPersonIcon = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
    }
}
