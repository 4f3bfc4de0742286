// Stand-in for the GDT ad SDK splash listener (com.qq.e.ads.splash.SplashADListener).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();
    void onNoAD(AdError error);
    void onADPresent();
    void onADExposure();
    void onADLoaded(long expireTimestamp);
    void onADClicked();
    void onADTick(long millisUntilFinished);
}
