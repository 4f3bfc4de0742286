/*
 * Binds LockSceneAlert's view fields to the views with matching ids inside the given root, the way
 * ButterKnife does. Each lookup fails with an error naming the field when the view is missing or
 * has another type. unbind nulls the same eight fields and drops the target; the cleared target
 * makes any second call throw.
 */
package cm.scene.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.clean.apple.app.R;

public class LockSceneAlert_ViewBinding implements Unbinder {
  public LockSceneAlert target;

  @UiThread
  public LockSceneAlert_ViewBinding(LockSceneAlert target, View source) {
    this.target = target;

    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.layout_slide, "field 'mSlidingLayout'", SlidingLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.tvSlide = Utils.findRequiredViewAsType(source, R.id.tv_slide, "field 'tvSlide'", SlideTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockSceneAlert target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingLayout = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvTemperature = null;
    target.tvMemory = null;
    target.ivClean = null;
    target.flAd = null;
    target.tvSlide = null;
  }
}
