package app.ads;

import android.util.Log;

/** Debug log lines (logcat). */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
