package app.ads;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Reports interstitial clicks and impressions under "interstitial" and forwards them to the
 * callback.
 */
public class InterstitialInteractionListener implements KsNativeAd.AdInteractionListener {

    public final InterstitialLoadListener listener;

    public InterstitialInteractionListener(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "interstitial", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "interstitial", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }
}
