/*
 * Sizes the WeChat folder rows of WeChatFiles.ROWS on a background thread and shows each result in
 * the list and in a running total. Only when the last row's result arrives is the clean button
 * enabled. Cleaning deletes the contents of all rows on another thread, then opens the course
 * animation as type 6 with the cleaned total and the "from" extra, and closes this screen.
 */
package com.quameza.app.main.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ValueFormatter;
import app.ads.WeChatScanAdapter;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;

/**
 * Sizes WeChat's folders row by row (WeChatScanAdapter), then cleans them all and ends on the
 * course animation (type 6) and the result page.
 */
public class WeChatCleanActivity extends AppCompatActivity {
    public WeChatScanAdapter adapter = new WeChatScanAdapter();
    public TextView tvSize;
    public Button btnClean;
    /**
     * Sum of the sizes found so far, in bytes; it is only changed on the UI thread.
     */
    public long total;

    public static void start(Activity activity, String from) {
        // The "from" value travels with the intent and is handed on to the course animation when
        // cleaning ends.
        activity.startActivity(new Intent(activity, WeChatCleanActivity.class).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean);
        tvSize = findViewById(R.id.tv_wechat_size);
        btnClean = findViewById(R.id.btn_clean);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows are filled before the sizes arrive, since the scan results are written into
        // adapter.items by row index.
        adapter.populateItems();
        recyclerView.setAdapter(adapter);
        // Clean stays off until every row has been sized.
        btnClean.setEnabled(false);
        btnClean.setOnClickListener(v -> clean());
        new Thread(() -> {
            for (int i = 0; i < WeChatFiles.ROWS.length; i++) {
                long size = WeChatFiles.size(WeChatFiles.ROWS[i]);
                int row = i;
                // File walking stays on the background thread; views, the adapter and total are
                // only touched here on the UI thread. The results are posted in row order from one
                // thread, so they arrive in that order.
                runOnUiThread(() -> {
                    adapter.items.get(row).size = size;
                    adapter.markScanFinished(row);
                    total += size;
                    tvSize.setText(Formatter.formatFileSize(this, total));
                    // With three rows this gives false, false, then true, so the button turns on
                    // with the last result.
                    btnClean.setEnabled(row == WeChatFiles.ROWS.length - 1);
                });
            }
        }).start();
    }

    public void clean() {
        // Turned off first so a second tap cannot start another delete pass.
        btnClean.setEnabled(false);
        new Thread(() -> {
            for (String[] row : WeChatFiles.ROWS) WeChatFiles.delete(row);
            runOnUiThread(() -> {
                // The total shown is the sum from the scan, not a count of what was actually
                // deleted.
                CourseAnimActivity.start(this, 6, ValueFormatter.format(total), getIntent().getStringExtra("from"));
                finish();
            });
        }).start();
    }
}
