/*
 * Fills the download-clean screen's toolbar, tab layout, pager and clean button from the source
 * view. It also loads the tab-title string array through the source view's resources. unbind nulls
 * the four views but leaves mTabs set, and throws if called a second time.
 */
package com.quameza.app.main.download_clean;

import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.clean.apple.app.R;
import com.google.android.material.tabs.TabLayout;

public class DownLoadCleanActivity_ViewBinding implements Unbinder {
    public DownLoadCleanActivity target;

    @UiThread
    public DownLoadCleanActivity_ViewBinding(DownLoadCleanActivity target, View source) {
        this.target = target;

        // Each view must exist with the stated type, or binding fails with an error naming the
        // field.
        target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
        target.mViewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'mViewTab'", TabLayout.class);
        target.mViewViewpager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'mViewViewpager'", ViewPager.class);
        target.mBtDownloadClean = Utils.findRequiredViewAsType(source, R.id.bt_download_clean, "field 'mBtDownloadClean'", Button.class);

        Context context = source.getContext();
        target.mTabs = context.getResources().getStringArray(R.array.download_clean_tab);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownLoadCleanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyToolbar = null;
        target.mViewTab = null;
        target.mViewViewpager = null;
        target.mBtDownloadClean = null;
    }
}
