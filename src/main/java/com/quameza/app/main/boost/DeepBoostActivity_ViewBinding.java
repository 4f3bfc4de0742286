/*
 * Binds the deep boost screen's views into the activity's public fields and clears them on unbind.
 * The constructor finds eight views by id under the given root view, using a required typed lookup
 * for each. Each lookup fails with the field's name if the view is missing or has another type.
 * unbind releases the target reference and then nulls the same eight fields, so the activity must
 * not use them afterwards.
 */
package com.quameza.app.main.boost;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanView;
import com.clean.apple.app.R;

public class DeepBoostActivity_ViewBinding implements Unbinder {
  public DeepBoostActivity target;

  @UiThread
  public DeepBoostActivity_ViewBinding(DeepBoostActivity target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvSymbolPercent = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'tvSymbolPercent'", AlignTopTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button's id comes from the com.facebook R class rather than the app's own R, so the
    // layout must carry that id.
    target.button = Utils.findRequiredViewAsType(source, com.facebook.R.id.button, "field 'button'", Button.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepBoostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind throws the exception above
    // instead of running again.
    this.target = null;

    target.tvValue = null;
    target.tvSymbolPercent = null;
    target.recyclerView = null;
    target.button = null;
    target.scanView = null;
    target.flItemContainer = null;
    target.clRoot = null;
    target.doorBellAnimal = null;
  }
}
