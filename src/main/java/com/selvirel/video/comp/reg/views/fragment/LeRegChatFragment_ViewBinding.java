/*
 * Binds the five view fields of LeRegChatFragment from an inflated root view and nulls them again
 * on unbind; the constructor has to run first, and unbind can run only once.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.hanhan.lqhb.R;

public class LeRegChatFragment_ViewBinding implements Unbinder {
    private LeRegChatFragment target;

    @UiThread
    public LeRegChatFragment_ViewBinding(LeRegChatFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing view or a view of the wrong class fails
        // here instead of surfacing later as a null field; the quoted string names the field in
        // that error.
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.abl, "field 'rvChat'", RecyclerView.class);
        target.llFloatTip = Utils.findRequiredViewAsType(source, R.id.a0q, "field 'llFloatTip'", LinearLayout.class);
        target.tvFloatTip = Utils.findRequiredViewAsType(source, R.id.axq, "field 'tvFloatTip'", TextView.class);
        target.llFloatTipNew = Utils.findRequiredViewAsType(source, R.id.a0r, "field 'llFloatTipNew'", LinearLayout.class);
        target.tvFloatTipNew = Utils.findRequiredViewAsType(source, R.id.axr, "field 'tvFloatTipNew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeRegChatFragment target = this.target;
        // target is cleared before the fields, so a second call hits the null check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChat = null;
        target.llFloatTip = null;
        target.tvFloatTip = null;
        target.llFloatTipNew = null;
        target.tvFloatTipNew = null;
    }
}
