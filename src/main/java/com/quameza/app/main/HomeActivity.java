package com.quameza.app.main;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppHelper;
import app.ads.ServiceLocator;

import com.clean.apple.app.R;

/**
 * The home screen: hosts the home panel and opens the home menu (privacy policy, terms, feedback).
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MainFragmentC.newInstance("main")).commit();
        }
    }

    public void openMenu() {
        String[] items = {getString(R.string.privacy_link), getString(R.string.term_of_service), getString(R.string.home_feedback)};
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            if (which == 0) {
                AppHelper.openPrivacy(this);
            } else if (which == 1) {
                AppHelper.openTerms(this);
            } else {
                AppHelper.sendFeedbackEmail(this);
            }
        }).show();
    }

    /**
     * Leaving the home screen shows the exit interstitial that the panels preload.
     */
    @Override
    public void onBackPressed() {
        ServiceLocator.getInstance().get(AdManager.class).showFullscreen(this, "interstitial_exit", "exit");
        super.onBackPressed();
    }
}
