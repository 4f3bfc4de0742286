package common;

/** When the scene and ad config is asked for again. */
public class RemoteConfig {

    public long getConfigRequestInterval() {
        return 8 * 60 * 60 * 1000L;
    }
}
