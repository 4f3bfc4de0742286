// Stand-in for the GDT ad SDK rewarded video (com.qq.e.ads.rewardvideo.RewardVideoAD): loads on the main thread (error for an empty pos id); shows a full-screen placeholder with the pos id over the context's activity.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(posId)) {
                listener.onError(AdError.noSlot());
            } else {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /** Shows over the activity the ad was made with; with only an application context there is nothing to show over. */
    public void showAD() {
        if (!(context instanceof Activity)) return;
        AdPlaceholder.showFullScreen((Activity) context, posId, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, listener::onADClose);
    }
}
