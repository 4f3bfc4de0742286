package core;

import app.ads.ServiceLocator;
import common.PrefUtils;

/**
 * App settings: the first launch flag and the junk size stored at the first launch.
 */
public class SettingsStore {

    /**
     * True only on the first call ever.
     */
    public boolean isFirstLaunch() {
        boolean first = PrefUtils.getPreferences(ServiceLocator.getAppContext()).getBoolean("first_launch", true);
        if (first) {
            PrefUtils.getPreferences(ServiceLocator.getAppContext()).edit().putBoolean("first_launch", false).apply();
        }
        return first;
    }

    public void saveSize(long size) {
        PrefUtils.getPreferences(ServiceLocator.getAppContext()).edit().putLong("clean_size", size).apply();
    }
}
