// Stand-in for the GDT ad SDK banner view (com.qq.e.ads.banner2.UnifiedBannerView): loads on the main thread (error for an empty pos id); a placeholder that shows the pos id, whose show, click and close reach the listener.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        AdPlaceholder.fill(this, posId, listener::onADExposure, listener::onADClicked, listener::onADClosed);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(posId)) listener.onNoAD(AdError.noSlot());
            else listener.onADReceive();
        });
    }

    public void destroy() {
        AdPlaceholder.remove(this);
    }
}
