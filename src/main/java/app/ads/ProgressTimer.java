package app.ads;

/** The app's timer ({@link common.CountdownTimer}) under the name its callers use. */
public class ProgressTimer extends common.CountdownTimer {
}
