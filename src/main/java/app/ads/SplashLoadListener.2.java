package app.ads;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Load listener for loadSplashAd2; it holds the state that SplashInteractionListener reads.
 */
public class SplashLoadListener implements TTAdNative.SplashAdListener {

    public final TtAdAdapter adapter;
    public final String[] adParams;
    public final AdCallback callback;
    public final String source;
    public final String requestId;

    public SplashLoadListener(TtAdAdapter adapter, String[] adParams, AdCallback callback, String source, String requestId) {
        this.adapter = adapter;
        this.adParams = adParams;
        this.callback = callback;
        this.source = source;
        this.requestId = requestId;
    }

    @MainThread
    @Override
    public void onError(final int code, final String message) {
        final Bundle extraData = new Bundle();
        extraData.putInt("code", code);
        extraData.putString("msg", message);
        adapter.sendAdEvent(adParams, "failed", extraData);

        if (callback != null) {
            callback.onError(code);
        }
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd splashAd) {
        // A null ad or null splash view ends the load silently, with no event and no callback.
        if (splashAd == null) return;

        View splashView = splashAd.getSplashView();
        if (splashView == null) return;

        adapter.sendAdEvent(adParams, "loaded", null);
        if (callback != null) {
            callback.onLoaded(splashView, source, requestId);
        }

        // The interaction listener is attached only after the caller's onLoaded has run.
        splashAd.setSplashInteractionListener(new SplashInteractionListener(this));
    }

    @MainThread
    @Override
    public void onTimeout() {
        // A timeout is reported as code -99 in both the event and the callback.
        final Bundle extraData = new Bundle();
        extraData.putInt("code", -99);
        extraData.putString("msg", "time out");
        adapter.sendAdEvent(adParams, "failed", extraData);

        if (callback != null) {
            callback.onError(-99);
        }
    }
}
