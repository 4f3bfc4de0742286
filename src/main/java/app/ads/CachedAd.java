package app.ads;

/**
 * One loaded ad: the platform's ad object, the config item it came from, the config key
 * (source) and the request id.
 */
public class CachedAd {
    public final AdItem item;
    public final Object ad;
    public final String key, requestId;

    public CachedAd(AdItem item, Object ad, String key, String requestId) {
        this.item = item;
        this.ad = ad;
        this.key = key;
        this.requestId = requestId;
    }
}
