package com.quameza.app.main.notificatoin;

import butterknife.internal.DebouncingOnClickListener;
import app.ads.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.clean.apple.app.R;

/**
 * Binds the fragment's views and routes delete button clicks to onViewClicked.
 */
public class DetailFragment_ViewBinding implements Unbinder {
  public DetailFragment target;

  public View viewNotificationBtnDelete;

  @UiThread
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    target.emptyImageview = ViewFinder.findViewAsType(source, R.id.empty_imageview, "field 'emptyImageview'", AppCompatImageView.class);
    target.emptyLayout = ViewFinder.findViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.progressBar = ViewFinder.findViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressLayout = ViewFinder.findViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    target.recyclerView = ViewFinder.findViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button view is also kept in viewNotificationBtnDelete, so unbind can still detach its
    // listener after the field is nulled.
    view = ViewFinder.findView(source, R.id.notification_btn_delete, "field 'notificationBtnDelete' and method 'onViewClicked'");
    target.notificationBtnDelete = ViewFinder.castView(view, R.id.notification_btn_delete, "field 'notificationBtnDelete'", Button.class);
    viewNotificationBtnDelete = view;
    // target is final so this listener can capture it. Each click calls target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.bottomButtonContainer = ViewFinder.findViewAsType(source, R.id.bottom_button_container, "field 'bottomButtonContainer'", RelativeLayout.class);
    target.tvSelectSize = ViewFinder.findViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    target.checkbox = ViewFinder.findViewAsType(source, com.facebook.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.relSize = ViewFinder.findViewAsType(source, R.id.rel_size, "field 'relSize'", RelativeLayout.class);
    target.adLayout = ViewFinder.findViewAsType(source, R.id.ad_layout, "field 'adLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImageview = null;
    target.emptyLayout = null;
    target.progressBar = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.notificationBtnDelete = null;
    target.bottomButtonContainer = null;
    target.tvSelectSize = null;
    target.checkbox = null;
    target.relSize = null;
    target.adLayout = null;

    // Uses the saved view because the field is already null. Detaching the listener drops the
    // button's hold on the fragment through the captured target.
    viewNotificationBtnDelete.setOnClickListener(null);
    viewNotificationBtnDelete = null;
  }
}
