/*
 * Connects a SuperCoinTaskFragment to the views of its inflated layout, then detaches it again.
 * The constructor looks up each required view in source by resource id, casts it to the field's
 * type and stores it on the fragment. It then wires two of those views to the fragment's click
 * handlers. unbind reverses this by clearing the fragment's view fields and the two click
 * listeners, so it must follow the constructor and run once per instance.
 */
package com.selvirel.video.comp.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yx.hanhan.lqhb.R;

public class SuperCoinTaskFragment_ViewBinding implements Unbinder {
    private SuperCoinTaskFragment target;
    /**
     * Held only so unbind can remove the click listener set on the button view; the fragment's own
     * field is cleared separately.
     */
    private View buttonView;
    private View backView;

    @UiThread
    public SuperCoinTaskFragment_ViewBinding(final SuperCoinTaskFragment target, View source) {
        // Kept so unbind can clear the same fragment's fields; unbind sets it to null to mark the
        // bindings as released.
        this.target = target;

        View view;
        target.mTopBg = Utils.findRequiredViewAsType(source, R.id.ah8, "field 'mTopBg'", SimpleDraweeView.class);
        // findRequiredView fails with an error naming this field and method if the id is absent
        // from source; the same view is then cast for the field and wired for clicks.
        view = Utils.findRequiredView(source, R.id.ago, "field 'mButton' and method 'onButtonClick'");
        target.mButton = Utils.castView(view, R.id.ago, "field 'mButton'", TextView.class);
        buttonView = view;
        // Butter Knife's debouncing listener drops taps that arrive while an earlier click is
        // still pending, so a quick double tap does not run onButtonClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.mButtonBg = Utils.findRequiredViewAsType(source, R.id.agp, "field 'mButtonBg'", SimpleDraweeView.class);
        target.mStep1 = Utils.findRequiredViewAsType(source, R.id.agv, "field 'mStep1'", TextView.class);
        target.mStep2 = Utils.findRequiredViewAsType(source, R.id.agy, "field 'mStep2'", TextView.class);
        target.mStep3 = Utils.findRequiredViewAsType(source, R.id.ah1, "field 'mStep3'", TextView.class);
        target.mStep1Guide = Utils.findRequiredViewAsType(source, R.id.agx, "field 'mStep1Guide'", ImageView.class);
        target.mStep2Guide = Utils.findRequiredViewAsType(source, R.id.ah0, "field 'mStep2Guide'", ImageView.class);
        target.mStep3Guide = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'mStep3Guide'", ImageView.class);
        target.mStep12Guideline = Utils.findRequiredViewAsType(source, R.id.agw, "field 'mStep12Guideline'", ImageView.class);
        target.mStep23Guideline = Utils.findRequiredViewAsType(source, R.id.agz, "field 'mStep23Guideline'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.agn, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = Utils.castView(view, R.id.agn, "field 'mIvBack'", ImageView.class);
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
        SuperCoinTaskFragment target = this.target;
        // A second call throws because target was nulled by the first; copying it to a local lets
        // the fields below be cleared after the instance field is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBg = null;
        target.mButton = null;
        target.mButtonBg = null;
        target.mStep1 = null;
        target.mStep2 = null;
        target.mStep3 = null;
        target.mStep1Guide = null;
        target.mStep2Guide = null;
        target.mStep3Guide = null;
        target.mStep12Guideline = null;
        target.mStep23Guideline = null;
        target.mIvBack = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, so the
        // views no longer keep it reachable.
        buttonView.setOnClickListener(null);
        buttonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
