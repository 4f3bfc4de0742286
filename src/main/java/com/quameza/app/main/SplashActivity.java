package com.quameza.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cm.tt.cmmediationchina.view.BaseSplashActivity;

/**
 * The launcher: shows the splash ad, then opens the home screen.
 */
public class SplashActivity extends BaseSplashActivity {
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(adContainer = new FrameLayout(this));
        loadSplashAd();
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public String getAdPlaceId() {
        return "splash";
    }

    @Override
    public long getTimeoutMillis() {
        return 3000;
    }

    @Override
    public void goToMainScreen() {
        // the shared ad manager may report more loads before this screen pauses
        if (!isFinishing()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
}
