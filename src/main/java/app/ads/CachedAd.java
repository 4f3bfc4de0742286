package app.ads;

/**
 * One loaded ad: the platform's ad object, the config item it came from, the config key
 * (source) and the request id. The platforms read the same two values under other field names.
 */
public class CachedAd {
    public final AdItem item, adItem, adContext, config, request;
    public final Object ad, rawAd;
    public final String key, requestId;

    public CachedAd(AdItem item, Object ad, String key, String requestId) {
        this.item = adItem = adContext = config = request = item;
        this.ad = rawAd = ad;
        this.key = key;
        this.requestId = requestId;
    }

    public Object getAdObject() {
        return ad;
    }
}
