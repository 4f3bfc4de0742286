package app.ads;

/** Charge and discharge page events, reported through {@link Analytics}. */
public class PowerStatEvent {
    public static void logShow(String state) {
        Analytics.logEvent("power", "show_" + state);
    }

    public static void logClick(String state) {
        Analytics.logEvent("power", "click_" + state);
    }
}
