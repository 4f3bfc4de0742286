/*
 * Receives the outcome of a custom splash load. A failure or a timeout reports a "custom_splash"
 * failed event and calls onAdError, with -1 for a timeout. A loaded ad hands its splash View to
 * the callback and then gets a CustomSplashInteractionListener for the later show, click and close
 * events.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import android.view.View;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.json.JSONObject;

public class CustomSplashLoadListener implements TTAdNative.SplashAdListener {

    public final AdCallback callback;
    public final String source;
    public final String codeId;
    public final String requestId;

    public CustomSplashLoadListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback) {
        this.source = source;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        JSONObject event = buildEvent(source, codeId, requestId, "custom_splash", "failed");
        JsonUtil.put(event, "code", code);
        JsonUtil.put(event, "msg", message);
        report("tt", event);
        if (callback != null) {
            callback.onAdError(code);
        }
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd splashAd) {
        // A null ad or a null view ends here with no event and no callback, so the caller hears of
        // neither success nor failure.
        if (splashAd == null) return;

        View splashView = splashAd.getSplashView();
        if (splashView == null) return;

        report("tt", buildEvent(source, codeId, requestId, "custom_splash", "loaded"));
        if (callback != null) {
            callback.onAdLoaded(splashView, source, requestId);
        }

        splashAd.setNotAllowSdkCountdown();
        // Installed after onAdLoaded has run, within the same main-thread call.
        splashAd.setSplashInteractionListener(new CustomSplashInteractionListener(this));
    }

    @MainThread
    @Override
    public void onTimeout() {
        JSONObject event = buildEvent(source, codeId, requestId, "custom_splash", "failed");
        // Unlike onError, no code is attached to the event; the callback receives -1 as the code.
        JsonUtil.put(event, "msg", "time out");
        report("tt", event);
        if (callback != null) {
            callback.onAdError(-1);
        }
    }
}
