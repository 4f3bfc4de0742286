package core;

import app.ads.ServiceLocator;

/**
 * App settings: the first launch flag and the junk size stored at the first launch.
 */
public class SettingsStore {

    /**
     * True only on the first call ever.
     */
    public boolean isFirstLaunch() {
        boolean first = PrefsUtil.get(ServiceLocator.getContext()).getBoolean("first_launch", true);
        if (first) {
            PrefsUtil.get(ServiceLocator.getContext()).edit().putBoolean("first_launch", false).apply();
        }
        return first;
    }

    public void saveSize(long size) {
        PrefsUtil.get(ServiceLocator.getContext()).edit().putLong("clean_size", size).apply();
    }
}
