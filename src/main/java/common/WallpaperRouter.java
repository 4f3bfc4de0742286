package common;

import android.app.Activity;

import app.ads.PrefsStore;

import com.quameza.app.main.HomeActivity;

/** Where the wallpaper screen goes on: the result is kept, and both outcomes return to the home screen. */
public class WallpaperRouter {

    public void recordResult(boolean ok) {
        PrefsStore.putString("wallpaper_result", ok ? "success" : "failure");
    }

    public Class<? extends Activity> getActivityOnSuccess() {
        return HomeActivity.class;
    }

    public Class<? extends Activity> getActivityOnFailure() {
        return HomeActivity.class;
    }
}
