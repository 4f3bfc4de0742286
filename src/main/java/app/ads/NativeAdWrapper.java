package app.ads;

import com.kwad.sdk.api.KsNativeAd;

/** A Kuaishou native ad with its interaction listener, and the callback and ids its screen reports with. */
public class NativeAdWrapper {
    public final KsNativeAd ad;
    public final KsNativeAd.AdInteractionListener listener;
    public AdCallback callback;
    public String[] trackingIds;

    public NativeAdWrapper(KsNativeAd ad, KsNativeAd.AdInteractionListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setTrackingIds(String[] trackingIds) {
        this.trackingIds = trackingIds;
    }
}
