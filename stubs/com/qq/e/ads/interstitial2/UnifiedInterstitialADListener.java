// Stand-in for the GDT ad SDK interstitial listener (com.qq.e.ads.interstitial2.UnifiedInterstitialADListener).
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();
    void onVideoCached();
    void onADExposure();
    void onADClicked();
    void onADOpened();
    void onADLeftApplication();
    void onADClosed();
    void onNoAD(AdError error);
}
