// Stand-in for the bytedance mediation SDK splash listener (com.bytedance.msdk.api.splash.TTSplashAdListener).
package com.bytedance.msdk.api.splash;

public interface TTSplashAdListener {
    void onAdClicked();
    void onAdDismiss();
    void onAdShow();
    void onAdSkip();
}
