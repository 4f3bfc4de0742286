/*
 * Looks up the detail dialog's five views by id in the source view, each required to exist with
 * its stated type, and stores them on the dialog. unbind nulls them, and throws if an earlier call
 * has already cleared the dialog reference.
 */
package com.quameza.app.main.download_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class DownloadCleanDetailDialog_ViewBinding implements Unbinder {
    public DownloadCleanDetailDialog target;

    @UiThread
    public DownloadCleanDetailDialog_ViewBinding(DownloadCleanDetailDialog target, View source) {
        this.target = target;

        target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
        target.mIvFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'mIvFileIcon'", ImageView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvFileDate = Utils.findRequiredViewAsType(source, R.id.tv_file_date, "field 'mTvFileDate'", TextView.class);
        target.mTvFilePath = Utils.findRequiredViewAsType(source, R.id.tv_file_path, "field 'mTvFilePath'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadCleanDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what lets a repeated unbind be detected by the check
        // above.
        this.target = null;

        target.mTvFileName = null;
        target.mIvFileIcon = null;
        target.mTvFileSize = null;
        target.mTvFileDate = null;
        target.mTvFilePath = null;
    }
}
