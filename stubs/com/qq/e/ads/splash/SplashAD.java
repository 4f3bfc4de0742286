// Stand-in for the GDT ad SDK splash ad (com.qq.e.ads.splash.SplashAD): fetches on the main thread (error for an empty pos id; valid 30 min on the elapsed-time clock); shows a placeholder with the pos id that ends after 5 s.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private FrameLayout view;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(posId)) listener.onNoAD(AdError.noSlot());
            else listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        view = AdPlaceholder.view(container.getContext(), posId, () -> {
            listener.onADPresent();
            listener.onADExposure();
            AdPlaceholder.closeAfter(view, 5000, null);
        }, listener::onADClicked, listener::onADDismissed);
        AdPlaceholder.into(container, view);
    }
}
