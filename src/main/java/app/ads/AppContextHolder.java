package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The screen in front that the ad SDKs are handed: {@code currentActivity}, kept by the callbacks that
 * {@link #trackScreens} registers (the screen last created or resumed, until it pauses) and set by
 * TransparentActivity when no screen is in front.
 */
public class AppContextHolder {
    public static Activity currentActivity;

    public static void trackScreens(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
