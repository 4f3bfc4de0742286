/*
 * Connects DeepCleanActivity's view fields to the views of a layout. The constructor looks up each
 * of the eight ids in the given source view and stores it, cast to the field's type, on the
 * target. unbind clears the same fields and drops the target reference, so it can succeed only
 * once.
 */
package com.quameza.app.main.clean;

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

public class DeepCleanActivity_ViewBinding implements Unbinder {
  public DeepCleanActivity target;

  @UiThread
  public DeepCleanActivity_ViewBinding(DeepCleanActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, so the
    // layout must contain all eight views.
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvSymbolDisk = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'mTvSymbolDisk'", AlignTopTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, com.facebook.R.id.button, "field 'mButton'", Button.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
    target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
    target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanActivity target = this.target;
    // A null target means unbind already ran, which is reported as an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding holds no reference to
    // the activity afterwards.
    this.target = null;

    target.mTvValue = null;
    target.mTvSymbolDisk = null;
    target.mRecyclerView = null;
    target.mButton = null;
    target.mClRoot = null;
    target.mScanView = null;
    target.flItemContainer = null;
    target.doorBellAnimal = null;
  }
}
