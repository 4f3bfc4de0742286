// Stand-in for the Kuaishou ad SDK full-screen video (com.kwad.sdk.api.KsFullScreenVideoAd): shows a full-screen placeholder with the position id; show (play start), click and close (page dismiss) reach the listener.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdPlaceholder;

public class KsFullScreenVideoAd {
    private final long posId;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, String.valueOf(posId), l == null ? null : l::onVideoPlayStart,
                l == null ? null : l::onAdClicked, l == null ? null : l::onPageDismiss);
    }
}
