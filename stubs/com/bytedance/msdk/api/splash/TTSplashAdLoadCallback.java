// Stand-in for the bytedance mediation SDK splash load callback (com.bytedance.msdk.api.splash.TTSplashAdLoadCallback).
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdLoadCallback {
    void onAdLoadTimeout();
    void onSplashAdLoadFail(AdError error);
    void onSplashAdLoadSuccess();
}
