package common;

import app.ads.Analytics;

/** Events of the home panel, reported through {@link Analytics}. */
public class MainEvents {
    public static void logClick(String target) {
        Analytics.logEvent("main", "click_" + target);
    }

    public static void logShow(String target) {
        Analytics.logEvent("main", "show_" + target);
    }
}
