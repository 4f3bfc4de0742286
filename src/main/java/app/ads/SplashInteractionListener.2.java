package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Interaction listener for loadSplashAd2 splashes; events go through the adapter's sendAdEvent
 * with the load listener's params.
 */
public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    public final SplashLoadListener owner;

    public Runnable closeRunnable;

    public SplashInteractionListener(SplashLoadListener loadListener) {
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
            owner.callback.onShow();
        }
    }

    @Override
    public void onAdSkip() {
        owner.adapter.sendAdEvent(owner.adParams, "close", null);
        if (owner.callback != null) {
            owner.callback.onAdClose();
        }
    }

    @Override
    public void onAdTimeOver() {
        owner.adapter.sendAdEvent(owner.adParams, "close", null);
        if (owner.callback != null) {
            owner.callback.onAdClose();
        }
    }
}
