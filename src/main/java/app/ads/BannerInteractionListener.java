/*
 * Relays a banner express ad's render and interaction events. Each handler builds a "banner" event
 * from the BannerLoadListener's source, code id, request id and size, reports it under "tt", then
 * calls the owner's callback if one is set. Both render outcomes first cancel the owner's 5000 ms
 * timeout on the adapter's main handler. That way the timeout does not report a failure after
 * rendering has already ended.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.json.JSONObject;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final BannerLoadListener owner;

    public final TTNativeExpressAd ad;

    public BannerInteractionListener(BannerLoadListener loadListener, TTNativeExpressAd ad) {
        this.owner = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View adView, int type) {
        JSONObject event = buildEvent(owner.source, owner.codeId, owner.requestId, "banner", "clicked");
        JsonUtil.put(event, "size", owner.size);
        report("tt", event);
        if (owner.callback != null) {
            owner.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View adView, int index) {
        JSONObject event = buildEvent(owner.source, owner.codeId, owner.requestId, "banner", "impression");
        JsonUtil.put(event, "size", owner.size);
        report("tt", event);
        if (owner.callback != null) {
            owner.callback.onAdShow();
        }
    }

    @Override
    public void onRenderFail(View adView, String msg, int code) {
        // Cancelling first keeps a pending timeout from reporting a second failure after this one;
        // if the timeout already ran, removeCallbacks has no effect.
        TtAdAdapter.getMainHandler(owner.adapter).removeCallbacks(owner.timeoutRunnable);
        JSONObject event = buildEvent(owner.source, owner.codeId, owner.requestId, "banner", "failed");
        JsonUtil.put(event, "size", owner.size);
        JsonUtil.put(event, "code", code);
        JsonUtil.put(event, "msg", msg);
        report("tt", event);
        if (owner.callback != null) {
            owner.callback.onAdError(code);
        }
    }

    @Override
    public void onRenderSuccess(View adView, float width, float height) {
        // Same cancellation as in onRenderFail, so a banner that rendered in time is not later
        // reported as failed.
        TtAdAdapter.getMainHandler(owner.adapter).removeCallbacks(owner.timeoutRunnable);
        JSONObject event = buildEvent(owner.source, owner.codeId, owner.requestId, "banner", "loaded");
        JsonUtil.put(event, "size", owner.size);
        report("tt", event);
        if (owner.callback != null) {
            // The callback receives the TTNativeExpressAd itself rather than its view; showBanner
            // later takes the express view from it.
            owner.callback.onAdLoaded(ad, owner.source, owner.requestId);
        }
    }
}
