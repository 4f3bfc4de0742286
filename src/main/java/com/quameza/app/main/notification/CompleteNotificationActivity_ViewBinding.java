/*
 * ButterKnife binder for CompleteNotificationActivity. The constructor finds each view by id under
 * the given root and writes it into the activity's public fields, and unbind clears those fields
 * again. Utils.findRequiredViewAsType throws when an id is missing or the view has another type,
 * so a layout mismatch shows up at bind time rather than as a later null field.
 */
package com.quameza.app.main.notification;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.clean.apple.app.R;

public class CompleteNotificationActivity_ViewBinding implements Unbinder {
  public CompleteNotificationActivity target;

  @UiThread
  public CompleteNotificationActivity_ViewBinding(CompleteNotificationActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
    target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.linSecond = Utils.findRequiredViewAsType(source, R.id.lin_second, "field 'linSecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteNotificationActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.tvOptimizeInfo = null;
    target.llText = null;
    target.flAdContainer = null;
    target.scrollView = null;
    target.linSecond = null;
  }
}
