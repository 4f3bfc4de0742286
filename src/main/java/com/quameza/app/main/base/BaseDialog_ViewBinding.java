/*
 * ButterKnife binder for BaseDialog. The constructor looks up the title, the content frame and the
 * two buttons by id in source and stores them on the dialog; unbind clears them again.
 */
package com.quameza.app.main.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.clean.apple.app.R;

public class BaseDialog_ViewBinding implements Unbinder {
    public BaseDialog target;

    @UiThread
    public BaseDialog_ViewBinding(BaseDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'flContent'", FrameLayout.class);
        target.tvNegative = Utils.findRequiredViewAsType(source, R.id.dialog_negative, "field 'tvNegative'", TextView.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.dialog_positive, "field 'tvPositive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.flContent = null;
        target.tvNegative = null;
        target.tvPositive = null;
    }
}
