package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for custom native ads requested through loadCustomNative. Events are tagged
 * "custom_native".
 */
public class CustomNativeLoadListener implements KsLoadManager.NativeAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public CustomNativeLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "custom_native", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null or empty list fails the load with code 0. Only the first ad is used.
        if (list != null && !list.isEmpty()) {
            KsNativeAd ad = list.get(0);
            NativeAdWrapper wrapper = new NativeAdWrapper(ad, new CustomNativeInteractionListener(this));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "custom_native", "loaded"));
            if (callback != null) {
                callback.onAdLoaded(wrapper, source, requestId);
            }
        } else {
            onError(0, "no ad");
        }
    }
}
