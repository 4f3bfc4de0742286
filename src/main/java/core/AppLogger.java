package core;

/** {@link app.ads.Logger} under the name its caller uses. */
public class AppLogger extends app.ads.Logger {
}
