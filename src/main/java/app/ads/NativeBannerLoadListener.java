package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for native banners requested through loadNativeBanner. Events are tagged
 * "native_banner".
 */
public class NativeBannerLoadListener implements KsLoadManager.NativeAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    /**
     * Holds the width argument of loadNativeBanner, which is copied into the holder.
     */
    public final int index;

    public NativeBannerLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a, int index) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
        this.index = index;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "native_banner", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null or empty list reports nothing and never calls the callback.
        if (list != null && !list.isEmpty()) {
            KsNativeAd ad = list.get(0);
            NativeAdWrapper wrapper = new NativeAdWrapper(ad, new NativeBannerInteractionListener(this));
            // The holder bundles the wrapper with source, position id and index. showNativeBanner
            // accepts only this type.
            NativeAdHolder holder = new NativeAdHolder();
            holder.wrapper = wrapper;
            holder.source = source;
            holder.positionId = positionId;
            holder.index = index;
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "native_banner", "loaded"));
            if (callback != null) {
                callback.onAdLoaded(holder, source, requestId);
            }
        }
    }
}
