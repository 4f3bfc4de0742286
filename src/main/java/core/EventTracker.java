package core;

/** {@link app.ads.Analytics} under the name its caller uses. */
public class EventTracker extends app.ads.Analytics {
}
