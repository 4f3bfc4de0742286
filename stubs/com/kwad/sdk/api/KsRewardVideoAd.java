// Stand-in for the Kuaishou ad SDK rewarded video (com.kwad.sdk.api.KsRewardVideoAd): shows a full-screen placeholder with the position id; show (play start), click and close (page dismiss) reach the listener.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdPlaceholder;

public class KsRewardVideoAd {
    private final long posId;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onRewardVerify();
    }

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, String.valueOf(posId), l == null ? null : l::onVideoPlayStart,
                l == null ? null : l::onAdClicked, l == null ? null : l::onPageDismiss);
    }
}
