package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for feed ads requested through loadNative. Events are tagged "native".
 */
public class FeedLoadListener implements KsLoadManager.FeedAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public FeedLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "native", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        // A null or empty list reports nothing and never calls the callback.
        if (list != null && !list.isEmpty()) {
            KsFeedAd ad = list.get(0);
            // The interaction listener keeps the ad, so it can remove the feed view when the ad
            // closes.
            FeedInteractionListener interactionListener = new FeedInteractionListener(this, ad);
            ad.setAdInteractionListener(interactionListener);
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "native", "loaded"));
            if (callback != null) {
                // The ad is handed out as a FeedAdWrapper, the type showNative expects.
                callback.onAdLoaded(new FeedAdWrapper(ad, interactionListener), source, requestId);
            }
        }
    }
}
