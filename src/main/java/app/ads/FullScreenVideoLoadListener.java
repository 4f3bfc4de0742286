package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for full-screen videos requested through loadFullscreenVideo. Events are tagged
 * "fullscreen_video".
 */
public class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public FullScreenVideoLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "fullscreen_video", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // A null or empty list reports nothing and never calls the callback. Only the first ad is
        // used.
        if (list != null && !list.isEmpty()) {
            KsFullScreenVideoAd ad = list.get(0);
            // The interaction listener is set before the ad is handed out, so playback events are
            // tracked.
            ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "fullscreen_video", "loaded"));
            if (callback != null) {
                callback.onAdLoaded(ad, source, requestId);
            }
        }
    }
}
