/*
 * Looks up the guide screen's animation layout and close view by id in the source view, stores
 * them on the activity, and nulls them on unbind. A second unbind throws, because the stored
 * activity reference has already been cleared.
 */
package com.quameza.app.main.deepclean;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.AutoSwitchLayout;
import com.clean.apple.app.R;

public class DeepCleanGuideActivity_ViewBinding implements Unbinder {
    public DeepCleanGuideActivity target;

    @UiThread
    public DeepCleanGuideActivity_ViewBinding(DeepCleanGuideActivity target, View source) {
        this.target = target;

        target.mAutoSwitchLayout = Utils.findRequiredViewAsType(source, R.id.auto_switch, "field 'mAutoSwitchLayout'", AutoSwitchLayout.class);
        // Looked up as a plain View, so any view type with this id is accepted.
        target.mViewClose = Utils.findRequiredView(source, R.id.view_guide_dialog, "field 'mViewClose'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DeepCleanGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoSwitchLayout = null;
        target.mViewClose = null;
    }
}
