/*
 * Load goes in two steps: onNativeExpressAdLoad keeps the first ad in the ad field and starts its
 * render, and only onRenderSuccess reports loaded and hands the callback loaded(ad). A render
 * failure takes the same path as a load error. Every event goes to AdReporter under "tt" with
 * source, code id, request id and format, and the callback, when set, is told after the report.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

import ads.CloseListener;

/**
 * Load and interaction listener of a TT express ad ("native"): the first ad is rendered and
 * handed to the callback once rendered; show, click and close go to the callback, each reported
 * under the format.
 */
public class NativeExpressListener implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener, CloseListener {
    public final TtAdAdapter adapter;
    public final String source, codeId, requestId, format;
    public final AdCallback callback;
    public final String[] params;
    /**
     * Null until a load arrives; onRenderSuccess hands on whichever ad was stored last.
     */
    public TTNativeExpressAd ad;

    public NativeExpressListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback) {
        this(adapter, source, codeId, requestId, callback, "native", null);
    }

    public NativeExpressListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback, String format, String[] params) {
        this.adapter = adapter;
        this.source = source;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
        this.format = format;
        this.params = params;
    }

    /** What the manager caches for the rendered ad. */
    public Object loaded(TTNativeExpressAd ad) {
        // Subclasses override this to wrap the ad: ExpressAdListener returns an ExpressAdWrapper,
        // InteractionListener an AdRequest.
        return ad;
    }

    public final void event(String action) {
        report("tt", buildEvent(source, codeId, requestId, format, action));
    }

    @Override
    public void onError(int code, String message) {
        JSONObject event = buildEvent(source, codeId, requestId, format, "failed");
        JsonUtil.put(event, "code", code);
        JsonUtil.put(event, "msg", message);
        report("tt", event);
        if (callback != null) {
            callback.onAdError(code);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // With no ad nothing is reported and the callback is not told.
        if (ads == null || ads.isEmpty()) return;
        ad = ads.get(0);
        // Set before render so the render results and later show, click and close come back to
        // this object.
        ad.setExpressInteractionListener(this);
        ad.render();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        event("loaded");
        if (callback != null) {
            callback.onAdLoaded(loaded(ad), source, requestId);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // Arguments are reordered: the render callback gives message then code, onError takes code
        // then message.
        onError(code, message);
    }

    @Override
    public void onAdShow(View view, int type) {
        event("impression");
        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        event("clicked");
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        // Dismiss and CloseListener.onClose share one path, each reporting close.
        onClose();
    }

    @Override
    public void onClose() {
        event("close");
        if (callback != null) {
            callback.onAdClose();
        }
    }
}
