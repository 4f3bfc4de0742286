package app.ads;

import com.bytedance.msdk.api.reward.TTRewardAd;

/** Load callback of a mediation rewarded ad: the callback gets the show listener with its ad. */
public class RewardRequestListener extends MediationLoadListener {
    public RewardRequestListener(TtMediationAdapter adapter, String[] params, TTRewardAd ad, AdCallback callback, RewardAdListener showListener, String source, String requestId) {
        super(adapter, params, callback, showListener, source, requestId, () -> ad.getAdNetworkRitId());
    }
}
