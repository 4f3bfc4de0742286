package app.ads;

import static app.ads.AdUtils.buildEvent;
import static app.ads.AdUtils.report;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

/** Load and interaction listener of a TT full-screen video, reported under "fullscreen_video". */
public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final String source, codeId, requestId;
    public final AdCallback callback;

    public FullScreenVideoListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback) {
        this.source = source;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }

    public final void event(String action) {
        report("tt", buildEvent(source, codeId, requestId, "fullscreen_video", action));
    }

    @Override
    public void onError(int code, String message) {
        JSONObject event = buildEvent(source, codeId, requestId, "fullscreen_video", "failed");
        JsonUtils.put(event, "code", code);
        JsonUtils.put(event, "msg", message);
        report("tt", event);
        if (callback != null) {
            callback.onError(code);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (ad == null) return;
        ad.setFullScreenVideoAdInteractionListener(this);
        event("loaded");
        if (callback != null) {
            callback.onLoaded(ad, source, requestId);
        }
    }

    @Override
    public void onAdShow() {
        event("impression");
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        event("clicked");
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        event("close");
        if (callback != null) {
            callback.onAdClose();
        }
    }
}
