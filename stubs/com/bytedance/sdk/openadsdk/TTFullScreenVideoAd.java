// Stand-in for the bytedance open ad SDK full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): shows a full-screen placeholder with the code id; show, click and close reach the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdPlaceholder;

public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
    }

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, codeId, l == null ? null : l::onAdShow,
                l == null ? null : l::onAdVideoBarClick, l == null ? null : l::onAdClose);
    }
}
