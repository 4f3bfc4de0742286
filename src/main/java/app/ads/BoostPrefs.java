package app.ads;

/**
 * The times at which the boost and clean screens were last opened, in the app's preferences.
 */
public class BoostPrefs {
    public void saveTime(String key, long time) {
        PrefsStore.putLong(key, time);
    }
}
