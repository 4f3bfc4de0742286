/*
 * Starts a bare activity in a new task, stores it in AppContextHolder.currentActivity and finishes
 * it in the same onCreate.
 */
package cm.tt.cmmediationchina.view;

import app.ads.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Publishes itself through AppContextHolder.currentActivity, then finishes at once.
 */
public class TransparentActivity extends Activity {

    public static void start(Context context) {
        if (context != null) {
            final Intent intent = new Intent(context, TransparentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // An exception from super.onCreate is printed and ignored, so the activity is still
            // stored and finished.
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppContextHolder.currentActivity = this;
        finish();
    }

}
