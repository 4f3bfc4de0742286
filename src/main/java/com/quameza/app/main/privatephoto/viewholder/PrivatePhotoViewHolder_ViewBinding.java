/*
 * Finds three views inside a source view and stores them in the tvFolderName, tvSelectCount and
 * recyclerView fields of a PrivatePhotoViewHolder, then sets those fields back to null on unbind.
 * The constructor does all the lookups, and unbind can run only once.
 */
package com.quameza.app.main.privatephoto.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class PrivatePhotoViewHolder_ViewBinding implements Unbinder {
  public PrivatePhotoViewHolder target;

  @UiThread
  public PrivatePhotoViewHolder_ViewBinding(PrivatePhotoViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing from source or the
    // view found has a different type, so one bad id stops the whole binding.
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivatePhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a second unbind fails the check above
    // instead of silently doing nothing.
    this.target = null;

    target.tvFolderName = null;
    target.tvSelectCount = null;
    target.recyclerView = null;
  }
}
