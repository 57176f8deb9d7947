/*
 * Connects RegRedPacketReceivedSuccessFragment's list field and back button to its layout and
 * undoes both in unbind. A click on the back view reaches onBackClick through a debouncing
 * listener. unbind clears the field and that listener once, and a second unbind throws.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvirel.video.qkdbase.widget.FrescoRecyclerView;
import com.yx.hanhan.lqhb.R;

public class RegRedPacketReceivedSuccessFragment_ViewBinding implements Unbinder {
    private RegRedPacketReceivedSuccessFragment target;

    /**
     * Kept so that unbind can detach the click listener, which refers to the fragment.
     */
    private View backView;

    @UiThread
    public RegRedPacketReceivedSuccessFragment_ViewBinding(final RegRedPacketReceivedSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.mFrlList = Utils.findRequiredViewAsType(source, R.id.nr, "field 'mFrlList'", FrescoRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.se, "method 'onBackClick'");
        backView = view;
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
        RegRedPacketReceivedSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrlList = null;

        // Removing the listener drops the view's reference to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
