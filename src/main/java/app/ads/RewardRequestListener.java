package app.ads;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

/** Load callback of a mediation rewarded ad: the callback gets the show listener with its ad. */
public class RewardRequestListener extends MediationLoadListener implements TTRewardedAdLoadCallback {
    public final TTRewardAd ad;

    public RewardRequestListener(TtMediationAdapter adapter, String[] params, TTRewardAd ad, AdCallback callback, RewardAdListener showListener, String source, String requestId) {
        super(adapter, params, callback, showListener, source, requestId);
        this.ad = ad;
    }

    @Override
    public String ritId() {
        return ad.getAdNetworkRitId();
    }

    @Override
    public void onRewardVideoAdLoad() {
        loaded();
    }

    @Override
    public void onRewardVideoLoadFail(AdError error) {
        failed(error);
    }
}
