/*
 * Connects MainFragment's public view fields to a layout. The constructor looks up each view by id
 * in source and stores it, cast to the field's type, into the fragment. unbind reverses this by
 * setting every one of those fields to null. Callers must bind before using the fields and unbind
 * at most once, since a second call throws. Because the fields become null after unbind, the
 * fragment's delayed callbacks check them before use.
 */
package com.talletra.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.WaitingTextView;
import com.candymobi.permission.view.FixImageView;
import com.clean.apple.app.R;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the null value marks the binding as
     * cleared.
     */
    public MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the error Butterknife raises when the id is
        // missing from source or the view has another type.
        target.linUsed = Utils.findRequiredViewAsType(source, R.id.lin_used, "field 'linUsed'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRlTopLayout'", RelativeLayout.class);
        target.mRlTopLayoutView = Utils.findRequiredViewAsType(source, R.id.rl_top_layout_view, "field 'mRlTopLayoutView'", RelativeLayout.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", FixImageView.class);
        target.mFlBottomImg = Utils.findRequiredViewAsType(source, R.id.fl_bottom_img, "field 'mFlBottomImg'", FrameLayout.class);
        target.tvSizePro = Utils.findRequiredViewAsType(source, R.id.tv_size_pro, "field 'tvSizePro'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.mLlLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'mLlLoad'", LinearLayout.class);
        target.mLottieView = Utils.findRequiredViewAsType(source, R.id.view_lottie, "field 'mLottieView'", LottieAnimationView.class);
        target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'mTvLoad'", WaitingTextView.class);
        target.tvSizePro2 = Utils.findRequiredViewAsType(source, R.id.tv_size_pro2, "field 'tvSizePro2'", TextView.class);
        target.linUsed1 = Utils.findRequiredViewAsType(source, R.id.lin_used_1, "field 'linUsed1'", LinearLayout.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding no longer holds
        // the fragment.
        this.target = null;

        // Views are released here, so after unbind any fragment code that still runs, such as
        // animation updates or posted work, sees null in these fields.
        target.linUsed = null;
        target.iv = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.mRlTopLayout = null;
        target.mRlTopLayoutView = null;
        target.mRlTitle = null;
        target.mIvRight = null;
        target.mFlBottomImg = null;
        target.tvSizePro = null;
        target.tvSize = null;
        target.mLlLoad = null;
        target.mLottieView = null;
        target.mTvLoad = null;
        target.tvSizePro2 = null;
        target.linUsed1 = null;
        target.ivMenu = null;
    }
}
