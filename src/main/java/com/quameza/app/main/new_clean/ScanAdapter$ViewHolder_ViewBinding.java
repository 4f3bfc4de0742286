/*
 * Fills the five view fields of a ScanAdapter.ViewHolder from its row view, checking each id and
 * type. unbind sets those fields back to null, and a second unbind throws because target is
 * already null.
 */
package com.quameza.app.main.new_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class ScanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScanAdapter.ViewHolder target;

  @UiThread
  public ScanAdapter$ViewHolder_ViewBinding(ScanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The progress bar id comes from com.facebook.R, matching the holder's annotation.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    target.rlSizeText = Utils.findRequiredViewAsType(source, R.id.rl_size_text, "field 'rlSizeText'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.progressBar = null;
    target.ivSelectStatus = null;
    target.rlSizeText = null;
  }
}
