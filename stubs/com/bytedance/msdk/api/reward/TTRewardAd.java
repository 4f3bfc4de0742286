// Stand-in for the bytedance mediation SDK rewarded ad (com.bytedance.msdk.api.reward.TTRewardAd): loads on the main thread (error for an empty slot id) and shows a full-screen placeholder with the slot id.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import standin.AdPlaceholder;

public class TTRewardAd {
    private final String adUnitId;
    private boolean ready;

    public TTRewardAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(adUnitId)) {
                callback.onRewardVideoLoadFail(new AdError(AdError.NO_SLOT, "empty slot id"));
            } else {
                ready = true;
                callback.onRewardVideoAdLoad();
            }
        });
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        AdPlaceholder.showFullScreen(activity, adUnitId, listener::onRewardedAdShow, listener::onRewardClick, listener::onRewardedAdClosed);
    }
}
