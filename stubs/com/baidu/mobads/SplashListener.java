// Stand-in for the Baidu ad SDK splash listener (com.baidu.mobads.SplashListener).
package com.baidu.mobads;

public interface SplashListener {
    void onADLoaded();
    void onAdPresent();
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(String message);
    void onLpClosed();
}
