/*
 * An activity whose layout is built in code: a title text above a WebView that fills the rest of
 * the screen and loads the url passed to start.
 */
package com.quameza.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a page (the privacy policy and terms assets) under its title.
 */
public class WebViewActivity extends AppCompatActivity {

    public static void start(Context context, String url, String title, boolean local) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(18);
        // Padding is in pixels, not dp, so the gap changes with screen density.
        title.setPadding(32, 32, 32, 32);
        layout.addView(title);
        WebView webView = new WebView(this);
        // MATCH_PARENT height inside a vertical LinearLayout lets the WebView take the space left
        // below the title.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
