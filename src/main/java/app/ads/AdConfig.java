package app.ads;

/** The config of one ad key: its items, tried in order, the scenes it serves and its cache size. */
public interface AdConfig extends ItemSource, common.AdEvent {
    String getConfigId();

    boolean hasScene(String scene);

    void refresh();

    int getCacheLimit();
}
