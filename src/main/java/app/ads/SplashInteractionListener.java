package app.ads;

import android.os.Bundle;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Forwards splash interactions through the load listener's tracking ids and callback.
 */
public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final SplashLoadListener listener;

    public SplashInteractionListener(SplashLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        listener.adapter.sendAdEvent(listener.trackIds, "clicked", null);
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShowError(int i, String s) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", i);
        bundle.putString("msg", s);
        listener.adapter.sendAdEvent(listener.trackIds, "failed", bundle);
    }

    @Override
    public void onAdShowStart() {
        listener.adapter.sendAdEvent(listener.trackIds, "impression", null);
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }

    @Override
    public void onAdShowEnd() {
        listener.adapter.sendAdEvent(listener.trackIds, "close", null);
        if (listener.callback != null) {
            listener.callback.onAdClose();
        }
    }

    /**
     * A skip is reported like a normal end: a close event followed by onAdClose.
     */
    @Override
    public void onSkippedAd() {
        listener.adapter.sendAdEvent(listener.trackIds, "close", null);
        if (listener.callback != null) {
            listener.callback.onAdClose();
        }
    }
}
