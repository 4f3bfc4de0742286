/*
 * Handles the dislike dialog of one banner express ad. A refusal or a chosen reason detaches the
 * ad's view and reports a close to the BannerLoadListener's callback. A cancel leaves the banner
 * in place.
 */
package app.ads;

import static app.ads.AdReporter.removeView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final BannerLoadListener owner;
    public final TTNativeExpressAd ad;

    public BannerDislikeListener(BannerLoadListener loadListener, TTNativeExpressAd ad) {
        this.owner = loadListener;
        this.ad = ad;
    }

    @Override
    public void onRefuse() {
        // The view is detached before the callback hears of the close.
        removeView(ad.getExpressAdView());

        if (owner.callback != null) {
            owner.callback.onAdClose();
        }
    }

    /**
     * A selected reason removes the banner and closes as a refusal does; a cancel is ignored.
     */
    @Override
    public void onSelected(int i, String s) {
        onRefuse();
    }

    @Override
    public void onCancel() {

    }
}
