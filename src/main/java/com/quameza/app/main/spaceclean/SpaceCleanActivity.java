/*
 * Shows how much of the device storage is in use, as text and as a percentage bar, and offers a
 * button to the download clean screen.
 */
package com.quameza.app.main.spaceclean;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.clean.apple.app.R;
import com.quameza.app.main.download_clean.DownLoadCleanActivity;
import com.quameza.app.view.MyToolbar;

import com.quameza.app.main.base.BaseActivity;
import app.ads.ValueFormatter;
import common.SpaceUtils;

/**
 * Space clean: how much of the storage is in use, and the way to the space tools (download clean).
 */
public class SpaceCleanActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpaceCleanActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_clean;
    }

    @Override
    public void initViews() {
        ((MyToolbar) findViewById(R.id.my_toolbar)).setTitle(getString(R.string.space_clean_text));
        // Used space is derived as total minus available space.
        long total = SpaceUtils.getTotalSize(this);
        long used = total - SpaceUtils.getAvailableSize(this);
        ((TextView) findViewById(R.id.tv_space_info)).setText(getString(R.string.space_clean_info,
                ValueFormatter.format(used), ValueFormatter.format(total)));
        ((ProgressBar) findViewById(R.id.progress_bar)).setProgress(total > 0 ? (int) (used * 100 / total) : 0);
        // Each tap opens the download clean screen; this screen stays underneath.
        findViewById(R.id.bt_download_clean).setOnClickListener(v -> DownLoadCleanActivity.start(this));
    }
}
