/*
 * Serves both as the load listener and, once an ad loads, as that ad's interaction listener; show,
 * bar click and close reuse NativeExpressListener's handlers with a null view and type 0, so they
 * are reported and forwarded like express ad events.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** Load and interaction listener of a TT full-screen video, reported under "fullscreen_video". */
public class FullScreenVideoListener extends NativeExpressListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public FullScreenVideoListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback) {
        super(adapter, source, codeId, requestId, callback, "fullscreen_video", null);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // A null ad is neither reported nor passed on; the callback gets the raw ad, not a
        // wrapper.
        if (ad == null) return;
        ad.setFullScreenVideoAdInteractionListener(this);
        event("loaded");
        if (callback != null) {
            callback.onAdLoaded(ad, source, requestId);
        }
    }

    @Override
    public void onAdShow() {
        onAdShow(null, 0);
    }

    @Override
    public void onAdVideoBarClick() {
        onAdClicked(null, 0);
    }

    @Override
    public void onAdClose() {
        onClose();
    }
}
