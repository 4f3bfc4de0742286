package app.ads;

import android.app.Activity;

/**
 * The app's service locator under the name its callers use (see ServiceRegistry), plus the current activity:
 * {@code currentActivity} is the resumed screen (set by cm.lib.tool.SessionActivity), {@code activity} the one
 * that an ad activity hands to the ad SDKs.
 */
public class AppContextHolder extends ServiceLocator {
    public static Activity currentActivity;
    public static Activity activity;
}
