// Stand-in for the bytedance mediation SDK native ad (com.bytedance.msdk.api.nativeAd.TTNativeAd): a placeholder express view that shows the slot id; render, show, click and close (dislike) reach the set listeners.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTDislikeCallback;

import standin.AdPlaceholder;
import standin.SlotAd;

public class TTNativeAd extends SlotAd {
    private final FrameLayout view;
    private TTNativeExpressAdListener listener;
    private TTDislikeCallback dislike;

    TTNativeAd(Context context, String adUnitId) {
        super(adUnitId);
        view = AdPlaceholder.view(context, adUnitId, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
            if (dislike != null) dislike.onRefuse();
        });
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        dislike = callback;
    }

    public View getExpressView() {
        return view;
    }

    public void render() {
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }
}
