/*
 * Relays a rewarded ad's show, click and close to two places: first an adapter event tagged with
 * the request params and the ad's network slot id, then the matching AdCallback method.
 */
package app.ads;

import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

/** The show listener of a mediation rewarded ad, cached with the ad it shows. */
public class RewardAdListener implements TTRewardedAdListener {
    public final TtMediationAdapter adapter;
    public final TTRewardAd ad;
    /**
     * Tags every event this listener sends.
     */
    public final String[] params;
    public final AdCallback callback;

    public RewardAdListener(TtMediationAdapter adapter, TTRewardAd ad, String[] params, TTRewardAd rewardAd, AdCallback callback) {
        this.adapter = adapter;
        this.ad = ad;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onRewardedAdShow() {
        // The event goes out before the callback, so it is sent even if the callback throws.
        adapter.sendAdEventWithId(params, "impression", null, ad.getAdNetworkRitId());
        callback.onAdShow();
    }

    @Override
    public void onRewardClick() {
        adapter.sendAdEventWithId(params, "clicked", null, ad.getAdNetworkRitId());
        callback.onAdClicked();
    }

    @Override
    public void onRewardedAdClosed() {
        adapter.sendAdEventWithId(params, "close", null, ad.getAdNetworkRitId());
        callback.onAdClose();
    }
}
