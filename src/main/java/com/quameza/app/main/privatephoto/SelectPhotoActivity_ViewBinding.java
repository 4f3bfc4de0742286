package com.quameza.app.main.privatephoto;

import butterknife.internal.DebouncingOnClickListener;
import app.ads.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.clean.apple.app.R;

/**
 * Binds the activity's views and click handler. unbind may run only once, and it sets every bound
 * field back to null.
 */
public class SelectPhotoActivity_ViewBinding implements Unbinder {
  public SelectPhotoActivity target;

  public View tvConfirmView;

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = ViewFinder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept so unbind can still detach the click listener after target.tvConfirm has been set to
    // null.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.myToolbar = ViewFinder.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A second unbind fails here instead of touching a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
    target.myToolbar = null;

    // Dropping the listener releases the anonymous DebouncingOnClickListener, which holds a reference to the
    // activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
