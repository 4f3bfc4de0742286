package core;

import android.app.Activity;

import app.ads.EventLogger;

/** The ad manager's loads under the names the core screens call. */
public class AdStatistics extends EventLogger {
    public static boolean preload(String key, String scene) {
        return manager().showDefault(key, scene);
    }

    public static boolean loadNative(String key, String scene, int width, int height) {
        return manager().showScene(key, scene, width, height);
    }

    /** The interstitials show over the screen in front, which AppContextHolder keeps. */
    public static void init(Activity activity, String scene) {
        logCreate(activity, scene);
    }
}
