/*
 * Butter Knife binding for FileImgDetailActivity. The constructor fills the close icon, the
 * MagicIndicator and the NoScrollViewPager from the root view; each lookup is required and throws
 * if the layout lacks the id or gives another type. unbind nulls them again. initViews
 * dereferences these fields, so it only works once this constructor has run.
 */
package com.quameza.app.main.file.img;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.clean.apple.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileImgDetailActivity_ViewBinding implements Unbinder {
    public FileImgDetailActivity target;

    @UiThread
    public FileImgDetailActivity_ViewBinding(FileImgDetailActivity fileImgDetailActivity, View view) {
        this.target = fileImgDetailActivity;
        fileImgDetailActivity.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        fileImgDetailActivity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        fileImgDetailActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FileImgDetailActivity fileImgDetailActivity = this.target;
        if (fileImgDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a second unbind throws instead of clearing the fields twice.
        this.target = null;
        fileImgDetailActivity.ivClose = null;
        fileImgDetailActivity.magicIndicator = null;
        fileImgDetailActivity.viewPager = null;
    }
}
