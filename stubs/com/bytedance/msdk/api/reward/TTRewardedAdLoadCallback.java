// Stand-in for the bytedance mediation SDK rewarded load callback (com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback).
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
    void onRewardVideoAdLoad();
    void onRewardVideoLoadFail(AdError error);
}
