/*
 * Binds the result page's views to the fields of a CompletePageActivity and clears them again. The
 * constructor looks each view up by id in the given layout. unbind nulls every field and may run
 * only once.
 */
package com.quameza.app.main.result;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.clean.apple.app.R;

public class CompletePageActivity_ViewBinding implements Unbinder {
  public CompletePageActivity target;

  @UiThread
  public CompletePageActivity_ViewBinding(CompletePageActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
    // This view is found by the ll_content id and assigned without a type check, unlike the other
    // lookups.
    target.scrollView = Utils.findRequiredView(source, R.id.ll_content, "field 'scrollView'");
    target.tickView = Utils.findRequiredViewAsType(source, R.id.tick_view, "field 'tickView'", ImageView.class);
    target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletePageActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeat call stops at the check above.
    this.target = null;

    // After this each bound field is null, so code that still runs later must null-check them.
    target.myToolbar = null;
    target.scrollView = null;
    target.tickView = null;
    target.tvOptimizeInfo = null;
    target.flContainer = null;
  }
}
