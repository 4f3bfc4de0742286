/*
 * Logs each started scene page under the "scene" event with its short class name. Intents without
 * an explicit component are not logged.
 */
package common;

import android.content.Context;
import android.content.Intent;

import app.ads.Analytics;

/** Reports a scene page that was started. */
public class ActivityTracker {

    public static void track(Context context, Intent intent) {
        if (intent.getComponent() != null) {
            Analytics.logEvent("scene", intent.getComponent().getShortClassName(), null);
        }
    }
}
