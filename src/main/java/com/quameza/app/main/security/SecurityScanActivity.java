/*
 * Walks the installed packages one per step on the main thread and shows each app's name, a
 * running count and the progress bar. When every package has been shown, it opens the course
 * animation as type 9, passes on the "from" extra and closes itself.
 */
package com.quameza.app.main.security;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;

import java.util.List;

/** Scans the installed apps one by one, then ends on the course animation (type 9) and the result page. */
public class SecurityScanActivity extends AppCompatActivity {
    /**
     * Main-thread handler that runs each scan step, so the steps can update views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<PackageInfo> apps;
    /**
     * Position of the next package to show; it also equals the number shown so far.
     */
    public int index;
    public TextView tvApp;
    public TextView tvCount;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_scan);
        tvApp = findViewById(R.id.tv_app_name);
        tvCount = findViewById(R.id.tv_scan_count);
        progressBar = findViewById(R.id.progress_bar);
        apps = getPackageManager().getInstalledPackages(0);
        // The bar's maximum is the package count, so progress set to index reaches it on the last
        // app.
        progressBar.setMax(apps.size());
        handler.post(this::scanNext);
    }

    public void scanNext() {
        if (index < apps.size()) {
            // index is raised here, so the count and progress read 1 for the first app.
            PackageInfo app = apps.get(index++);
            // Packages without applicationInfo show their package name in place of a label.
            tvApp.setText(app.applicationInfo != null ? app.applicationInfo.loadLabel(getPackageManager()) : app.packageName);
            tvCount.setText("已扫描" + index + "个应用");
            progressBar.setProgress(index);
            // One app per 50 ms: for 120 packages the scan takes about 6 seconds before moving on.
            handler.postDelayed(this::scanNext, 50);
        } else {
            CourseAnimActivity.start(this, 9, getIntent().getStringExtra("from"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending step so no step runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
