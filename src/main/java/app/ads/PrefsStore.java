/*
 * Static shortcuts over the app's single preferences file; every call looks the file up again
 * through the app context, so ServiceLocator must already hold a context, as
 * SessionActivity.onCreate ensures.
 */
package app.ads;

import android.content.SharedPreferences;

import common.PrefUtils;

/** The app's preferences file ({@link PrefUtils}) without a context argument: it uses the app context. */
public class PrefsStore {
    public static SharedPreferences prefs() {
        return PrefUtils.getPreferences(ServiceLocator.getAppContext());
    }

    public static boolean getBoolean(String key, boolean def) {
        // Returns def when the key is absent; a value stored under another type throws
        // ClassCastException.
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
