package app.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import android.view.View;
import androidx.annotation.MainThread;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Receives the splash load result. It keeps the tracking ids and callback that
 * SplashInteractionListener reuses for every later splash event.
 */
public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {

    public final KsAdAdapter adapter;

    public final String[] trackIds;

    public final AdCallback callback;

    public final String source;

    public final String requestId;

    public SplashLoadListener(KsAdAdapter adapter, String[] trackIds, AdCallback a, String source, String requestId) {
        this.adapter = adapter;
        this.trackIds = trackIds;
        this.callback = a;
        this.source = source;
        this.requestId = requestId;
    }

    @Override
    public void onError(int i, String s) {
        // The SDK failure code and message go into the event bundle before the callback is told of
        // the error.
        Bundle bundle = new Bundle();
        bundle.putInt("code", i);
        bundle.putString("msg", s);
        adapter.sendAdEvent(trackIds, "failed", bundle);
        if (callback != null) {
            callback.onAdError(i);
        }
    }

    @Override
    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashAd) {
        try {
            // The callback receives the ad as a Fragment, which showSplash places into a
            // container. Any exception here is reported as a failure with code -1.
            Fragment fragment = splashAd.getFragment(new SplashInteractionListener(this));
            adapter.sendAdEvent(trackIds, "loaded", null);
            if (callback != null) {
                callback.onAdLoaded(fragment, source, requestId);
            }
        } catch (Exception e) {
            onError(-1, e.getMessage());
        }
    }

    /**
     * Load listener for the TT splash (TtAdAdapter.loadSplash); it holds the state that SplashInteractionListener reads.
     */
    public static class Tt implements TTAdNative.SplashAdListener {

        public final TtAdAdapter adapter;
        public final String[] adParams;
        public final AdCallback callback;
        public final String source;
        public final String requestId;

        public Tt(TtAdAdapter adapter, String[] adParams, AdCallback callback, String source, String requestId) {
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
                callback.onAdError(code);
            }
        }

        @MainThread
        @Override
        public void onSplashAdLoad(TTSplashAd splashAd) {
            // A null ad or null splash view fails the load with code 0.
            if (splashAd == null) {
                onError(0, "no ad");
                return;
            }

            View splashView = splashAd.getSplashView();
            if (splashView == null) {
                onError(0, "no ad");
                return;
            }

            adapter.sendAdEvent(adParams, "loaded", null);
            if (callback != null) {
                callback.onAdLoaded(splashView, source, requestId);
            }

            // The interaction listener is attached only after the caller's onLoaded has run.
            splashAd.setSplashInteractionListener(new SplashInteractionListener.Tt(this));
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
                callback.onAdError(-99);
            }
        }
    }
}
