// Stand-in for the Kuaishou ad SDK draw (vertical video) ad (com.kwad.sdk.api.KsDrawAd): a placeholder view that shows the position id; show and click reach the listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class KsDrawAd {
    private final long posId;
    private AdInteractionListener listener;
    private FrameLayout view;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    KsDrawAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** One view per ad, made with the first context asked for; its close mark only takes it off the screen. */
    public View getDrawView(Context context) {
        if (view == null) view = AdPlaceholder.view(context, String.valueOf(posId), () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> AdPlaceholder.remove(view));
        return view;
    }
}
