package app;

/** The app's timer ({@link common.CountdownTimer}) under the name its callers use. */
public class CountDownHelper extends common.CountdownTimer {
}
