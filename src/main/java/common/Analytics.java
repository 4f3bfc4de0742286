package common;

/** App entries (where the app was opened from), reported through {@link app.ads.Analytics}. */
public class Analytics extends app.ads.Analytics {
    public static void trackEntry(String from) {
        logEvent("entry", from);
    }

    public static void trackEntry(String from, String extra) {
        logEvent("entry", from, extra);
    }
}
