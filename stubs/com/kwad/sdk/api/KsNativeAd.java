// Stand-in for the Kuaishou ad SDK self-render ad (com.kwad.sdk.api.KsNativeAd): the app draws it; its description is the position id, and a registered view reports its showing and clicks.
package com.kwad.sdk.api;

import android.view.View;

public class KsNativeAd {
    private final long posId;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
    }

    KsNativeAd(long posId) {
        this.posId = posId;
    }

    public String getAdDescription() {
        return String.valueOf(posId);
    }

    /** Binds the app's view of this ad: its first showing reaches onAdShow, a tap on it onAdClicked. */
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked(v, this));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow(KsNativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
