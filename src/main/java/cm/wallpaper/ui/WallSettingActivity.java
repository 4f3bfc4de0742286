/*
 * Opens the system live wallpaper picker preset to LiveWallPaperService, then reports how it ended
 * and moves on. start launches this activity from any Context, and onCreate opens the picker at
 * once and logs the start. Request code 2 ties the picker's result to onActivityResult. That
 * method logs success or failure, tells the WallpaperRouter, starts the router's success or
 * failure activity with the result code in "extra_result" and finishes. If the picker cannot be
 * started, a short toast is shown and the activity finishes.
 */
package cm.wallpaper.ui;

import app.ads.ServiceLocator;
import common.WallpaperRouter;
import common.WallpaperTracker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cm.wallpaper.core.LiveWallPaperService;

public class WallSettingActivity extends AppCompatActivity {

    public static void start(Context context) {
        if (context == null) {
            return;
        }

        Intent i = new Intent(context, WallSettingActivity.class);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openLiveWallpaperPicker();
        trackStart();
    }

    public void trackStart() {
        WallpaperTracker.trackStart();
    }

    public boolean openLiveWallpaperPicker() {
        // Launch the preview intent
        Intent launchIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        launchIntent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, LiveWallPaperService.class));
        try {
            // The request code must match the check in onActivityResult, or the result is ignored
            // and this screen stays open.
            startActivityForResult(launchIntent, 2);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The toast has its own try so a failure to show it cannot skip finish().
                Toast.makeText(this, "开启失败", Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {

            }
            finish();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Only RESULT_OK counts as success; a cancel or any other code is logged and routed as
            // failure.
            if (resultCode == RESULT_OK) {
                WallpaperTracker.trackSuccess();
            } else {
                WallpaperTracker.trackFailure();
            }
            WallpaperRouter wallpaperRouter = ServiceLocator.getInstance().get(WallpaperRouter.class);
            wallpaperRouter.recordResult(resultCode == RESULT_OK);
            // Any failure to build or start the next screen is swallowed so finish() still runs.
            try {
                Intent intent = new Intent(this, resultCode == RESULT_OK ? wallpaperRouter.getActivityOnSuccess() : wallpaperRouter.getActivityOnFailure());
                intent.putExtra("extra_result", resultCode);
                startActivity(intent);
            } catch (Exception e) {
                // 跳转失败忽略
            }
            finish();
        }
    }
}
