// Stand-in for the Kuaishou ad SDK feed ad (com.kwad.sdk.api.KsFeedAd): a placeholder view that shows the position id; show, click and close (dislike) reach the listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class KsFeedAd {
    private final long posId;
    private AdInteractionListener listener;
    private FrameLayout view;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
    }

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** One view per ad, made with the first context asked for. */
    public View getFeedView(Context context) {
        if (view == null) view = AdPlaceholder.view(context, String.valueOf(posId), () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onDislikeClicked();
        });
        return view;
    }
}
