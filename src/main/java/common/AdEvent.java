package common;

/** The ad config as the common screens' listeners read it; its place id is its key. */
public interface AdEvent extends app.ads.AdResult {
    default String getPlaceId() {
        return getKey();
    }
}
