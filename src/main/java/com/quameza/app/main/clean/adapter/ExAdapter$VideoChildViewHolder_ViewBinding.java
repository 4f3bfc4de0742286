/*
 * Binds the six views of a video child row onto an ExAdapter.VideoChildViewHolder, then clears
 * them again on request. The constructor stores the holder and looks each view up by id in the
 * source view. unbind may run once: it clears the stored holder before nulling the fields, so a
 * second call finds nothing and throws.
 */
package com.quameza.app.main.clean.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class ExAdapter$VideoChildViewHolder_ViewBinding implements Unbinder {
    public ExAdapter.VideoChildViewHolder target;

    @UiThread
    public ExAdapter$VideoChildViewHolder_ViewBinding(ExAdapter.VideoChildViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type. The child layout must therefore contain all six ids.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExAdapter.VideoChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields is what makes a repeated unbind hit the
        // check above.
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvSize = null;
        target.ivJiantou = null;
        target.rlRoot = null;
    }
}
