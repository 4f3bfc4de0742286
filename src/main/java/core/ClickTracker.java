/*
 * Static loggers, one per home tile, each sending the "main" event with the tile's name as its
 * value.
 */
package core;

import app.ads.Analytics;

/** Taps on the home panel's tiles, reported through {@link Analytics}. */
public class ClickTracker {
    public static void trackBoostClick() {
        Analytics.logEvent("main", "boost");
    }

    public static void trackSpaceCleanClick() {
        Analytics.logEvent("main", "space_clean");
    }

    /**
     * Deep clean and space clean are logged under separate names.
     */
    public static void trackDeepCleanClick() {
        Analytics.logEvent("main", "deep_clean");
    }

    public static void trackBatteryClick() {
        Analytics.logEvent("main", "battery");
    }

    public static void trackCoolerClick() {
        Analytics.logEvent("main", "cooler");
    }

    public static void trackSecurityClick() {
        Analytics.logEvent("main", "security");
    }

    public static void trackJunkCleanClick() {
        // The junk clean tile reports plain "clean".
        Analytics.logEvent("main", "clean");
    }
}
