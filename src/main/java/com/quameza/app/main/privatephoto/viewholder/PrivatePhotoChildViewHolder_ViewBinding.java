/*
 * Looks up the five views of a PrivatePhotoChildViewHolder cell in source and stores them on the
 * holder; a missing id or a wrong type fails the lookup and names the quoted field. unbind sets
 * the same fields back to null, which updateSelectIcon's null check relies on.
 */
package com.quameza.app.main.privatephoto.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class PrivatePhotoChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  public PrivatePhotoChildViewHolder target;

  @UiThread
  public PrivatePhotoChildViewHolder_ViewBinding(PrivatePhotoChildViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvLastCount = Utils.findRequiredViewAsType(source, R.id.tv_last_count, "field 'tvLastCount'", TextView.class);
    // A plain View lookup, since viewBg is only shown or hidden.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivatePhotoChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivSelect = null;
    target.tvLastCount = null;
    target.viewBg = null;
    target.ivVideo = null;
  }
}
