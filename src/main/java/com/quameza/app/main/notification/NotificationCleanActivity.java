/*
 * Opens the notification clean screen by placing a DetailFragment over the whole content area.
 * When notification access is off, it first opens the system page where the user can grant it.
 */
package com.quameza.app.main.notification;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NotificationListenerChecker;

/** Hosts DetailFragment; without notification access it first sends the user to grant it. */
public class NotificationCleanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added whether or not access was granted, so the screen is there when the
        // user comes back from settings.
        if (!NotificationListenerChecker.isNotificationListenerEnabled(this)) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
        // After a recreation the fragment manager restores the fragment it had, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DetailFragment()).commit();
        }
    }
}
