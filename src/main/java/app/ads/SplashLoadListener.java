package app.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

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
            // The callback receives the ad as a Fragment, which showFragment places into a
            // container. Any exception here is swallowed, so neither loaded nor failed is
            // reported.
            Fragment fragment = splashAd.getFragment(new SplashInteractionListener(this));
            adapter.sendAdEvent(trackIds, "loaded", null);
            if (callback != null) {
                callback.onAdLoaded(fragment, source, requestId);
            }
        } catch (Exception ignored) {
        }
    }
}
