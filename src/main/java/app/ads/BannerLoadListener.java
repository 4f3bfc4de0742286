package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Load listener for banner express ads; slideInterval holds the position from loadBanner, in
 * seconds.
 */
public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final TtAdAdapter adapter;
    public final AdCallback callback;
    public final String source;
    public final String codeId;
    public final String requestId;
    public final String size; public final int slideInterval;
    public Runnable timeoutRunnable;

    public BannerLoadListener(TtAdAdapter adapter, String source, String codeId, String requestId, String size, AdCallback callback, int slideInterval) {
        this.adapter = adapter;
        this.source = source; this.codeId = codeId; this.requestId = requestId; this.size = size; this.callback = callback; this.slideInterval = slideInterval;
        // The timeout fails the banner through onError with code -1, unless a render callback
        // removes it first.
        timeoutRunnable = () -> onError(-1, "timer out");
    }

    @Override
    public void onError(final int code, final String message) {
        JSONObject event = buildEvent(source, codeId, requestId, "banner", "failed");
        JsonUtil.put(event, "size", size);
        JsonUtil.put(event, "code", code);
        JsonUtil.put(event, "msg", message);
        report("tt", event);
        if (this.callback != null) {
            this.callback.onAdError(code);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list fails the load with code 0; only the first ad is used.
        if (ads == null || ads.size() == 0) {
            onError(0, "no ad");
            return;
        }
        final TTNativeExpressAd ad = ads.get(0);
        // Carousel interval is only applied between 30 and 120 seconds
        if (this.slideInterval >= 30 && this.slideInterval <= 120) {
            // Seconds become milliseconds, so 30 gives 30000. Values outside 30 to 120 leave the
            // SDK default.
            ad.setSlideIntervalTime(this.slideInterval * 1000);
        }
        // Report a failure if rendering does not finish within 5 seconds
        TtAdAdapter.getMainHandler(this.adapter).postDelayed(this.timeoutRunnable, 5000);
        // The timeout is posted before render(), so a render callback that arrives at once can
        // still cancel it.
        ad.setExpressInteractionListener(new BannerInteractionListener(this, ad));
        // The dislike dialog is bound to whatever AppContextHolder.currentActivity is when the load
        // completes.
        ad.setDislikeCallback(AppContextHolder.currentActivity, new BannerDislikeListener(this, ad));
        ad.render();
    }
}
