/*
 * Binds the four title-bar views of RegChatActivity by id from a source view, which by default is
 * the window's decor view. unbind clears them again so the activity no longer holds them.
 */
package com.selvirel.video.comp.reg.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.hanhan.lqhb.R;

public class RegChatActivity_ViewBinding implements Unbinder {
  private RegChatActivity target;

  @UiThread
  public RegChatActivity_ViewBinding(RegChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegChatActivity_ViewBinding(RegChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.h5, "field 'clTitle'", ConstraintLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.r2, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.b28, "field 'tvTitle'", TextView.class);
    target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.b29, "field 'tvWithDraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegChatActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTitle = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvWithDraw = null;
  }
}
