/*
 * Attaches a RegTaskFragment's four view fields to the views with matching ids in its layout, and
 * clears them again. The constructor must find every id in source, or the lookup fails with an
 * error naming the field. unbind nulls the fields and throws if called a second time.
 */
package com.selvirel.video.comp.task.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvirel.video.qkdbase.widget.TitleBar;
import com.yx.hanhan.lqhb.R;

public class RegTaskFragment_ViewBinding implements Unbinder {
    private RegTaskFragment target;

    @UiThread
    public RegTaskFragment_ViewBinding(RegTaskFragment target, View source) {
        // Kept so unbind can clear this fragment; unbind sets it to null to mark the binding
        // released.
        this.target = target;

        target.statusBar = Utils.findRequiredView(source, R.id.agf, "field 'statusBar'");
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.ajs, "field 'toolBar'", TitleBar.class);
        target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.ahy, "field 'taskRecyclerView'", RecyclerView.class);
        target.mFlBxmAdContainer = Utils.findRequiredViewAsType(source, R.id.mp, "field 'mFlBxmAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.toolBar = null;
        target.taskRecyclerView = null;
        target.mFlBxmAdContainer = null;
    }
}
