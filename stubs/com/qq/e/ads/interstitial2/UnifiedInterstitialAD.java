// Stand-in for the GDT ad SDK interstitial (com.qq.e.ads.interstitial2.UnifiedInterstitialAD): loads on the main thread (error for an empty pos id) and shows a full-screen placeholder with the pos id.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadFullScreenAD() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(posId)) {
                listener.onNoAD(AdError.noSlot());
            } else {
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        AdPlaceholder.showFullScreen(activity, posId, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADClosed);
    }

    public void destroy() {
    }
}
