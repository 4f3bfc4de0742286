package app.ads;

/**
 * Keeps the time each optimize type last ran. A type run within LIMIT_MS is recently done: boost
 * skips its scan and the result page shows complete_info_over instead of a new result.
 */
public class FeatureConfig {
    public static final long LIMIT_MS = 3 * 60 * 1000L;

    public boolean isLimitReached(int type) {
        long last = PrefsStore.getLong("optimize_time_" + type, 0L);
        return System.currentTimeMillis() - last < LIMIT_MS;
    }

    public void recordOptimize(int type) {
        PrefsStore.putLong("optimize_time_" + type, System.currentTimeMillis());
    }
}
