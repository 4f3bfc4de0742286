/*
 * Looks up the eight views that BoostActivity reads from its layout and stores them in its public
 * fields, and sets those fields back to null on unbind. These fields, such as tvValue, button and
 * scanView, stay null until the constructor has run, so it must run before the activity uses them.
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

public class BoostActivity_ViewBinding implements Unbinder {
  public BoostActivity target;

  @UiThread
  public BoostActivity_ViewBinding(BoostActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the bound layout lacks the id or holds a view of
    // another type. The field types must therefore match the layout.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvSymbolPercent = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'tvSymbolPercent'", AlignTopTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This id comes from a different R class than the others. The layout must use it for the
    // button that getActionButton returns.
    target.button = Utils.findRequiredViewAsType(source, com.facebook.R.id.button, "field 'button'", Button.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostActivity target = this.target;
    // Nulling target first marks the binding as cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
