/*
 * Connects MainFragmentC to its layout. The constructor looks up each view by ID, stores it in the
 * fragment's fields, and sends clicks on six tiles and the title to onViewClicked. unbind clears
 * those fields and detaches the click listeners.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.view.MyViewPager;
import com.candymobi.permission.view.FixImageView;
import com.clean.apple.app.R;

public class MainFragmentC_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  public MainFragmentC target;

  /**
   * The clickable views are kept so unbind can detach their listeners later.
   */
  public View fl1View;

  public View fl2View;

  public View fl3View;

  public View fl4View;

  public View fl5View;

  public View fl6View;

  public View titleView;

  @UiThread
  public MainFragmentC_ViewBinding(final MainFragmentC target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, so a layout
    // without one of these views fails at bind time.
    target.tvDragLabel = Utils.findRequiredViewAsType(source, R.id.tv_drag_label, "field 'tvDragLabel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvFix = Utils.findRequiredViewAsType(source, R.id.iv_fix, "field 'mIvFix'", FixImageView.class);
    target.mTvSpaceClean = Utils.findRequiredViewAsType(source, R.id.tv_space_clean, "field 'mTvSpaceClean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_1, "method 'onViewClicked'");
    fl1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released, across all listeners of this kind. This keeps a double tap from opening two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_2, "method 'onViewClicked'");
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3, "method 'onViewClicked'");
    fl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_4, "method 'onViewClicked'");
    fl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_5, "method 'onViewClicked'");
    fl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_6, "method 'onViewClicked'");
    fl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentC target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.tvDragLabel = null;
    target.mViewPager = null;
    target.mLlIndicator = null;
    target.mIvRight = null;
    target.mIvFix = null;
    target.mTvSpaceClean = null;

    // Removing each listener drops the reference from the view back to the target.
    fl1View.setOnClickListener(null);
    fl1View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
    fl3View.setOnClickListener(null);
    fl3View = null;
    fl4View.setOnClickListener(null);
    fl4View = null;
    fl5View.setOnClickListener(null);
    fl5View = null;
    fl6View.setOnClickListener(null);
    fl6View = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
