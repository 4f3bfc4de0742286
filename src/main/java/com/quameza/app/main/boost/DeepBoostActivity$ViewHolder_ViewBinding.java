/*
 * Wires the views of one row in the deep boost list into a view holder and later clears them. The
 * constructor finds each view by id inside the row's root view and stores it in the holder's
 * public fields. unbind drops the holder reference first and then nulls those same five fields.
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

public class DeepBoostActivity$ViewHolder_ViewBinding implements Unbinder {
  public DeepBoostActivity.ViewHolder target;

  @UiThread
  public DeepBoostActivity$ViewHolder_ViewBinding(DeepBoostActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type, so the row layout must contain all five ids.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepBoostActivity.ViewHolder target = this.target;
    // Because this.target is cleared before the fields, any second unbind call ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvAppName = null;
    target.tvSize = null;
    target.ivCheckBox = null;
    target.mViewSpace = null;
  }
}
