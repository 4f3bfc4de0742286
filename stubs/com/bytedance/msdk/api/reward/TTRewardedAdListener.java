// Stand-in for the bytedance mediation SDK rewarded show listener (com.bytedance.msdk.api.reward.TTRewardedAdListener).
package com.bytedance.msdk.api.reward;

public interface TTRewardedAdListener {
    void onRewardedAdShow();
    void onRewardClick();
    void onRewardedAdClosed();
}
