package app.ads;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's event reporting, handed to the analytics SDK (umeng): event id, then the action and its
 * extra data as the label. The other event helpers (common.Analytics, MainEvents, ClickTracker,
 * EventTracker, PowerStatEvent, WallpaperTracker) report through it.
 */
public class Analytics {
    public static void logEvent(String event, String action, Object extra) {
        MobclickAgent.onEvent(ServiceLocator.getAppContext(), event, extra == null ? action : action + " " + extra);
    }

    public static void logEvent(String event, String action) {
        logEvent(event, action, null);
    }
}
