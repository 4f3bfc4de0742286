package app.ads;

/** Ad placement and scene page events, reported through {@link Analytics}. */
public class EventTracker {
    public static void track(String placement) {
        Analytics.logEvent("ad", placement);
    }

    public static void logShow(String scene) {
        Analytics.logEvent("scene", "show_" + scene);
    }
}
