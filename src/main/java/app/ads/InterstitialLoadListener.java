package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for interstitials requested through loadInterstitial. Events are tagged
 * "interstitial".
 */
public class InterstitialLoadListener implements KsLoadManager.NativeAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public final String[] trackIds;

    public InterstitialLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a, String[] trackIds) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
        this.trackIds = trackIds;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "interstitial", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null or empty list reports nothing. Only the first ad is wrapped.
        if (list != null && !list.isEmpty()) {
            KsNativeAd ad = list.get(0);
            NativeAdWrapper wrapper = new NativeAdWrapper(ad, new InterstitialInteractionListener(this));
            // Callback and tracking ids are stored on the wrapper, so the interstitial screen can
            // report through them without this listener.
            wrapper.setCallback(callback);
            wrapper.setTrackingIds(trackIds);
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "interstitial", "loaded"));
            if (callback != null) {
                callback.onAdLoaded(wrapper, source, requestId);
            }
        }
    }
}
