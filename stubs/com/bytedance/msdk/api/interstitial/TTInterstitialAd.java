// Stand-in for the bytedance mediation SDK interstitial (com.bytedance.msdk.api.interstitial.TTInterstitialAd): loads on the main thread (error for an empty slot id) and shows a full-screen placeholder with the slot id.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import standin.AdPlaceholder;
import standin.SlotAd;

public class TTInterstitialAd extends SlotAd {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot slot, TTInterstitialAdLoadCallback callback) {
        answer(() -> callback.onInterstitialLoadFail(new AdError(AdError.NO_SLOT, "empty slot id")), callback::onInterstitialLoad);
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        TTInterstitialAdListener l = listener;
        AdPlaceholder.showFullScreen(activity, adUnitId, l == null ? null : l::onInterstitialShow,
                l == null ? null : l::onInterstitialAdClick, l == null ? null : l::onInterstitialClosed);
    }
}
