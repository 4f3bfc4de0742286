package app.ads;

import android.util.Log;

public final class AdLog {
    public static void log(String key, boolean result, String msg) {
        Log.d("AdLog", key + " " + result + " " + msg);
    }

    public static void logDetail(String key, boolean result, String msg, String platform, String template, String error) {
        Log.d("AdLog", key + " " + result + " " + msg + " " + platform + " " + template + " " + error);
    }
}
