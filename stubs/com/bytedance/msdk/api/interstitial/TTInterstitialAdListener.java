// Stand-in for the bytedance mediation SDK interstitial listener (com.bytedance.msdk.api.interstitial.TTInterstitialAdListener).
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdListener {
    void onInterstitialShow();
    void onInterstitialAdClick();
    void onInterstitialClosed();
    void onAdOpened();
    void onAdLeftApplication();
}
