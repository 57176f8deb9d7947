/*
 * Assigns the fragment's three bound view fields from a source view by id, and clears them again
 * in unbind.
 */
package com.selvirel.video.comp.task.regvip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvirel.video.qkdbase.widget.TitleBar;
import com.yx.hanhan.lqhb.R;

public class RegVipTaskFragment_ViewBinding implements Unbinder {
  private RegVipTaskFragment target;

  @UiThread
  public RegVipTaskFragment_ViewBinding(RegVipTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, or for typed lookups if the view has the wrong
    // type. The string names the field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.agf, "field 'statusBar'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.ajs, "field 'toolBar'", TitleBar.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.ahy, "field 'taskRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegVipTaskFragment target = this.target;
    // A second unbind throws, since the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.toolBar = null;
    target.taskRecyclerView = null;
  }
}
