/*
 * Copies the icon, name, size, checkbox and spacer views of a boost list row into the matching
 * fields of BoostActivity.ViewHolder, and clears those fields again on unbind. Run the constructor
 * before a row is bound. Unbind may be called only once per binding.
 */
package com.quameza.app.main.boost;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class BoostActivity$ViewHolder_ViewBinding implements Unbinder {
  public BoostActivity.ViewHolder target;

  @UiThread
  public BoostActivity$ViewHolder_ViewBinding(BoostActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type,
    // so a layout change shows up here when the row is bound.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostActivity.ViewHolder target = this.target;
    // The target field serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvAppName = null;
    target.tvSize = null;
    target.ivCheckBox = null;
    target.mViewSpace = null;
  }
}
