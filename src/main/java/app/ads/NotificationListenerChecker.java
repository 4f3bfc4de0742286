/*
 * Reports whether the enabled notification listeners setting lists any component from this app's
 * own package. A null or empty setting counts as not enabled.
 */
package app.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.provider.Settings;
import android.text.TextUtils;

public class NotificationListenerChecker {
    public static boolean isNotificationListenerEnabled(Activity context) {
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");

        if (enabledListeners == null || TextUtils.isEmpty(enabledListeners)) {
            return false;
        }

        // Entries are flattened component names joined by colons. An entry that
        // unflattenFromString cannot parse yields null and is skipped.
        String[] listeners = enabledListeners.split(":");

        for (String listener : listeners) {
            ComponentName cn = ComponentName.unflattenFromString(listener);
            if (cn != null && context.getPackageName().equals(cn.getPackageName())) {
                return true;
            }
        }

        return false;
    }
}
