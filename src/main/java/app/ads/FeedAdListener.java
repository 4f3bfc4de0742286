/*
 * Reports each load result through TtAdAdapter.sendAdEvent with the request's params, then tells
 * the callback, which may be null; a success hands it an AdRequest holding the ad, params and
 * callback.
 */
package app.ads;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * TT feed ad ("native_banner"), self-rendered: the first ad goes to the callback as a request
 * with its params, whose format picks the view in TtAdAdapter.createAdView.
 */
public class FeedAdListener implements TTAdNative.FeedAdListener {
    public final TtAdAdapter adapter;
    public final AdCallback callback;
    public final String[] params;
    public final String source, requestId;

    public FeedAdListener(TtAdAdapter adapter, AdCallback callback, String[] params, int width, String source, String requestId) {
        this.adapter = adapter;
        this.callback = callback;
        this.params = params;
        this.source = source;
        this.requestId = requestId;
    }

    @Override
    public void onError(int code, String message) {
        // A failure is reported with the SDK's code and message in a Bundle before the callback
        // hears the code.
        Bundle extra = new Bundle();
        extra.putInt("code", code);
        extra.putString("msg", message);
        adapter.sendAdEvent(params, "failed", extra);
        if (callback != null) {
            callback.onAdError(code);
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // With no ad, neither an event nor the callback is sent; only the first ad is used.
        if (ads == null || ads.isEmpty()) return;
        AdRequest request = new AdRequest(adapter);
        request.setParams(params);
        request.setAd(ads.get(0));
        request.setCallback(callback);
        adapter.sendAdEvent(params, "loaded", null);
        if (callback != null) {
            callback.onAdLoaded(request, source, requestId);
        }
    }
}
