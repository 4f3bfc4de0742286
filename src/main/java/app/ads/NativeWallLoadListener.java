package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for native wall ads requested through loadFoxWall. Events are tagged "fox_wall".
 */
public class NativeWallLoadListener implements KsLoadManager.NativeAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public NativeWallLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "fox_wall", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null or empty list returns with no event and no callback.
        if (list == null || list.isEmpty()) return;
        KsNativeAd ad = list.get(0);
        // The wrapper pairs the ad with its interaction listener, and this wrapper is what the
        // show methods expect.
        NativeAdWrapper wrapper = new NativeAdWrapper(ad, new NativeWallInteractionListener(this));
        AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "fox_wall", "loaded"));
        if (callback != null) {
            callback.onAdLoaded(wrapper, source, requestId);
        }
    }
}
