package app.ads;

import android.os.Bundle;

import com.kwad.sdk.api.KsSplashScreenAd;
import android.view.View;
import com.bytedance.sdk.openadsdk.TTSplashAd;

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
        if (listener.callback != null) {
            listener.callback.onAdError(i);
        }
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

    /**
     * Interaction listener for TT splashes; events go through the adapter's sendAdEvent
     * with the load listener's params.
     */
    public static class Tt implements TTSplashAd.AdInteractionListener {

        public final SplashLoadListener.Tt owner;

        public Runnable closeRunnable;

        public Tt(SplashLoadListener.Tt loadListener) {
            this.owner = loadListener;
            final AdCallback cb = this.owner.callback;
            // The callback is captured once, so the close runnable always uses the callback the load
            // listener held at construction.
            closeRunnable = () -> {
                if (cb != null) cb.onAdClose();
            };
        }

        @Override
        public void onAdClicked(final View adView, final int interactionType) {
            owner.adapter.sendAdEvent(owner.adParams, "clicked", null);

            if (owner.callback != null) {
                owner.callback.onAdClicked();
            }

            // Close the splash one second after a click
            TtAdAdapter.getMainHandler(owner.adapter).removeCallbacks(closeRunnable);
            // Removing first leaves one pending close for repeated clicks, and each click restarts the
            // one-second wait.
            TtAdAdapter.getMainHandler(owner.adapter).postDelayed(closeRunnable, 1000);
        }

        @Override
        public void onAdShow(final View adView, final int index) {
            owner.adapter.sendAdEvent(owner.adParams, "impression", null);
            if (owner.callback != null) {
                owner.callback.onAdShow();
            }
        }

        @Override
        public void onAdSkip() {
            TtAdAdapter.getMainHandler(owner.adapter).removeCallbacks(closeRunnable);
            owner.adapter.sendAdEvent(owner.adParams, "close", null);
            if (owner.callback != null) {
                owner.callback.onAdClose();
            }
        }

        @Override
        public void onAdTimeOver() {
            TtAdAdapter.getMainHandler(owner.adapter).removeCallbacks(closeRunnable);
            owner.adapter.sendAdEvent(owner.adParams, "close", null);
            if (owner.callback != null) {
                owner.callback.onAdClose();
            }
        }
    }
}
