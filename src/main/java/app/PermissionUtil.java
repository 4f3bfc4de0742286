package app;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

/**
 * Whether deep boost's accessibility service ({@link ForceStopService}) is switched on and running.
 */
public class PermissionUtil {
    public static String serviceId(Context context) {
        return new ComponentName(context, ForceStopService.class).flattenToShortString();
    }

    public static boolean isAccessibilityEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && (enabled.contains(serviceId(context))
                || enabled.contains(new ComponentName(context, ForceStopService.class).flattenToString()));
    }

    public static boolean isAccessibilityServiceRunning(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            if (serviceId(context).equals(info.getId())) return true;
        }
        return false;
    }
}
