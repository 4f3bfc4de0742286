package common;

/** Where the common screens' ad listeners are removed again. */
public interface AdRegistry {
    void removeListener(app.ads.AdListener listener);
}
