// Stand-in for the Baidu ad SDK rewarded video (com.baidu.mobads.rewardvideo.RewardVideoAd): loads on the main thread (failure for an empty placement id) and shows a full-screen placeholder with the placement id.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;

import standin.AdPlaceholder;

public class RewardVideoAd {
    private final Activity activity;
    private final String placementId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playedFraction);
        void onAdFailed(String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }

    public RewardVideoAd(Activity activity, String placementId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(placementId)) {
                listener.onAdFailed("empty placement id");
            } else {
                ready = true;
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        AdPlaceholder.showFullScreen(activity, placementId, listener::onAdShow, listener::onAdClick, () -> listener.onAdClose(1f));
    }
}
