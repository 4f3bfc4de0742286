// Stand-in for the bytedance open ad SDK rewarded video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): shows a full-screen placeholder with the code id; show, click and close reach the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdPlaceholder;

public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onRewardVerify(boolean verified, int amount, String name, int code, String message);
        void onSkippedVideo();
        void onVideoError();
    }

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, codeId, l == null ? null : l::onAdShow,
                l == null ? null : l::onAdVideoBarClick, l == null ? null : l::onAdClose);
    }
}
