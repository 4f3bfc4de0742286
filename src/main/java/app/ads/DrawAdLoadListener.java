package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles draw ads requested through loadDrawAd. Events are tagged "draw_ad" and carry
 * the request id.
 */
public class DrawAdLoadListener implements KsLoadManager.DrawAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public DrawAdLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "draw_ad", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> ads) {
        // A null or empty list counts as a failure with code 0. The callback therefore always
        // hears either an error or a load.
        if (ads == null || ads.isEmpty()) {
            JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "draw_ad", "failed");
            JsonUtil.put(event, "code", 0);
            JsonUtil.put(event, "msg", "返回的广告数据为空");
            AdReporter.report("ks", event);
            if (callback != null) {
                callback.onAdError(0);
            }
            return;
        }
        // Only the first ad is used, matching the scene's ad count of one.
        KsDrawAd ad = ads.get(0);
        // The interaction listener is set before the callback gets the ad, so clicks and
        // impressions after showing are tracked.
        ad.setAdInteractionListener(new DrawAdInteractionListener(this));
        AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "draw_ad", "loaded"));
        if (callback != null) {
            callback.onAdLoaded(ad, source, requestId);
        }
    }
}
