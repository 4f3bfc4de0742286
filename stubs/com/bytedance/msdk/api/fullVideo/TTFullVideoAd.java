// Stand-in for the bytedance mediation SDK full-screen video (com.bytedance.msdk.api.fullVideo.TTFullVideoAd): loads on the main thread (error for an empty slot id) and shows a full-screen placeholder with the slot id.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import standin.AdPlaceholder;
import standin.SlotAd;

public class TTFullVideoAd extends SlotAd {
    public TTFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadFullAd(AdSlot slot, TTFullVideoAdLoadCallback callback) {
        answer(() -> callback.onFullVideoLoadFail(new AdError(AdError.NO_SLOT, "empty slot id")), callback::onFullVideoAdLoad);
    }

    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        AdPlaceholder.showFullScreen(activity, adUnitId, listener::onFullVideoAdShow, listener::onFullVideoAdClick, listener::onFullVideoAdClosed);
    }
}
