// Stand-in for the bytedance mediation SDK splash ad (com.bytedance.msdk.api.splash.TTSplashAd): loads on the main thread (error for an empty slot id); shows a placeholder with the slot id that ends after 5 s.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import standin.AdPlaceholder;
import standin.SlotAd;

public class TTSplashAd extends SlotAd {
    private TTSplashAdListener listener;
    private FrameLayout view;

    public TTSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, TTSplashAdLoadCallback callback, int timeout) {
        answer(() -> callback.onSplashAdLoadFail(new AdError(AdError.NO_SLOT, "empty slot id")), callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        view = AdPlaceholder.view(container.getContext(), adUnitId, () -> {
            if (listener != null) listener.onAdShow();
            AdPlaceholder.closeAfter(view, 5000, () -> {
                if (listener != null) listener.onAdDismiss();
            });
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onAdSkip();
        });
        AdPlaceholder.into(container, view);
    }
}
