package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for reward videos. Events are tagged "rewarded_video".
 */
public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public RewardVideoLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "rewarded_video", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // A null or empty list fails the load with code 0.
        if (list == null || list.isEmpty()) {
            onError(0, "no ad");
            return;
        }
        KsRewardVideoAd ad = list.get(0);
        // The interaction listener is attached before the ad is handed to the callback.
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "rewarded_video", "loaded"));
        if (callback != null) {
            callback.onAdLoaded(ad, source, requestId);
        }
    }
}
