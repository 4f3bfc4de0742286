/*
 * Looks up the confirm dialog's cancel, clean and title views by id in the source view and stores
 * them on the dialog. unbind nulls all three, and throws on a second call because the dialog
 * reference is cleared first.
 */
package com.quameza.app.main.download_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class DownloadCleanDialog_ViewBinding implements Unbinder {
    public DownloadCleanDialog target;

    @UiThread
    public DownloadCleanDialog_ViewBinding(DownloadCleanDialog target, View source) {
        this.target = target;

        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'mTvClean'", TextView.class);
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadCleanDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mTvClean = null;
        target.mTvDialogTitle = null;
    }
}
