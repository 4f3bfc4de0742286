package app.ads;

/** Taps on a scene page's close and main buttons, reported through {@link Analytics}. */
public class ClickTracker {
    public static void logClose() {
        Analytics.logEvent("scene", "close");
    }

    public static void logClick() {
        Analytics.logEvent("scene", "click");
    }
}
