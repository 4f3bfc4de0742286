/*
 * Sends the wallpaper screen's start, success and failure to WallpaperReporter. Start and failure
 * go through the same action call, while success has its own.
 */
package common;

import app.ads.WallpaperReporter;

/** The wallpaper screen's events, reported through WallpaperReporter. */
public class WallpaperTracker {

    public static void trackStart() {
        WallpaperReporter.reportSetAction("start");
    }

    public static void trackSuccess() {
        WallpaperReporter.reportSetSuccess();
    }

    public static void trackFailure() {
        WallpaperReporter.reportSetAction("failure");
    }
}
