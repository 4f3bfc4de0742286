// Stand-in for the bytedance mediation SDK rewarded ad (com.bytedance.msdk.api.reward.TTRewardAd): loads on the main thread (error for an empty slot id) and shows a full-screen placeholder with the slot id.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import standin.AdPlaceholder;
import standin.SlotAd;

public class TTRewardAd extends SlotAd {
    public TTRewardAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        answer(() -> callback.onRewardVideoLoadFail(new AdError(AdError.NO_SLOT, "empty slot id")), callback::onRewardVideoAdLoad);
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        AdPlaceholder.showFullScreen(activity, adUnitId, listener::onRewardedAdShow, listener::onRewardClick, listener::onRewardedAdClosed);
    }
}
