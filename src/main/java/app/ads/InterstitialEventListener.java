/*
 * Handles events for one loaded native interstitial. Each handled event is built with format
 * interstitial, reported under channel gdt, and then passed to the parent's callback only when
 * that callback is non-null.
 */
package app.ads;

import com.qq.e.comm.util.AdError;

/**
 * Reads scene, posId, uniqueId and callback from its parent listener, so events share the
 * request's id. Impression, click and close are reported; errors are ignored.
 */
public class InterstitialEventListener implements NativeEventCallback {
    public final InterstitialListener listener;

    public InterstitialEventListener(InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onADExposed() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "interstitial", "impression"));
        if (listener.response != null) listener.response.onAdImpression();
    }

    /**
     * Unlike the SDK-only native event listeners, this one has a close method.
     * InterstitialListener passes this same instance into NativeUnifiedAdWrapper together with the
     * ad data.
     */
    @Override
    public void onAdClose() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "interstitial", "close"));
        if (listener.response != null) listener.response.onAdClose();
    }

    @Override
    public void onADClicked() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "interstitial", "clicked"));
        if (listener.response != null) listener.response.onAdClicked();
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
