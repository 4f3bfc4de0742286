package app.ads;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for vertical draw video requested through loadVerticalVideo. Events are tagged
 * "nativevertical_video".
 */
public class VerticalDrawLoadListener implements KsLoadManager.DrawAdListener {

    public final String source;

    public final String positionId;

    public final String requestId;

    public final AdCallback callback;

    public VerticalDrawLoadListener(KsAdAdapter adapter, String source, String positionId, String requestId, AdCallback a) {
        this.source = source;
        this.positionId = positionId;
        this.requestId = requestId;
        this.callback = a;
    }

    @Override
    public void onError(int i, String s) {
        JSONObject event = AdReporter.buildEvent(source, positionId, requestId, "nativevertical_video", "failed");
        JsonUtil.put(event, "code", i);
        JsonUtil.put(event, "msg", s);
        AdReporter.report("ks", event);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
        // A null or empty list returns silently, with no failed event and no callback. Only the
        // first ad is used.
        if (list == null || list.isEmpty()) return;
        KsDrawAd ad = list.get(0);
        ad.setAdInteractionListener(new VerticalDrawInteractionListener(this));
        AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "nativevertical_video", "loaded"));
        if (callback != null) {
            callback.onAdLoaded(ad, source, requestId);
        }
    }
}
