// Stand-in for the bytedance mediation SDK interstitial load callback (com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback).
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

public interface TTInterstitialAdLoadCallback {
    void onInterstitialLoad();
    void onInterstitialLoadFail(AdError error);
}
