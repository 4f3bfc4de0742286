package com.quameza.app.main.lock;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.PrefsStore;

import com.clean.apple.app.R;

/**
 * App lock tip, shown once on the home screen after the first junk clean (the result page sets
 * "app_lock_clean_show" to 1).
 */
public class GuideAppLockDialog {

    public GuideAppLockDialog(AppCompatActivity activity) {
        if (PrefsStore.getInt("app_lock_clean_show", 0) != 1) {
            return;
        }
        PrefsStore.putInt("app_lock_clean_show", 2);
        new AlertDialog.Builder(activity).setTitle(R.string.home_lock_title).setMessage(R.string.home_lock_tip)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
