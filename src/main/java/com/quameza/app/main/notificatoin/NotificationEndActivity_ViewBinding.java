package com.quameza.app.main.notificatoin;

import butterknife.internal.DebouncingOnClickListener;
import app.ads.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

/**
 * Binds rlFirst and the back image, whose clicks call onViewClicked.
 */
public class NotificationEndActivity_ViewBinding implements Unbinder {
  public NotificationEndActivity target;

  public View viewImageBack;

  @UiThread
  public NotificationEndActivity_ViewBinding(final NotificationEndActivity target, View source) {
    this.target = target;

    View view;
    target.rlFirst = ViewFinder.findViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    view = ViewFinder.findView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = ViewFinder.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Kept so unbind can clear the listener after the imageBack field is nulled.
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationEndActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFirst = null;
    target.imageBack = null;

    // Removing the listener drops the view's hold on the activity through the captured target.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
