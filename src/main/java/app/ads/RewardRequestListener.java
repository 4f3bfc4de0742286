package app.ads;

import android.os.Bundle;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

/** Load callback of a mediation rewarded ad: the callback gets the show listener with its ad. */
public class RewardRequestListener implements TTRewardedAdLoadCallback {
    public final TtMediationAdapter adapter;
    public final String[] params;
    public final TTRewardAd ad;
    public final AdCallback callback;
    public final RewardAdListener showListener;
    public final String source, requestId;

    public RewardRequestListener(TtMediationAdapter adapter, String[] params, TTRewardAd ad, AdCallback callback, RewardAdListener showListener, String source, String requestId) {
        this.adapter = adapter;
        this.params = params;
        this.ad = ad;
        this.callback = callback;
        this.showListener = showListener;
        this.source = source;
        this.requestId = requestId;
    }

    @Override
    public void onRewardVideoAdLoad() {
        adapter.sendAdEventWithId(params, "loaded", null, ad.getAdNetworkRitId());
        callback.onAdLoaded(showListener, source, requestId);
    }

    @Override
    public void onRewardVideoLoadFail(AdError error) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", error.code);
        bundle.putString("msg", error.message);
        adapter.sendAdEventWithId(params, "failed", bundle, ad.getAdNetworkRitId());
        callback.onAdFailed(error.code);
    }
}
