// Stand-in for the Baidu ad SDK native ad (com.baidu.mobad.feeds.NativeResponse): the app draws it; its title is the placement id, it has no images, and a registered view reports exposure and clicks.
package com.baidu.mobad.feeds;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeResponse {
    private final String placementId;
    private AdInteractionListener listener;

    public enum MaterialType {
        NORMAL("normal"), VIDEO("video");

        private final String value;

        MaterialType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public interface AdInteractionListener {
        void onAdUnionClick();
        void onADExposed();
        void onAdClick();
        void onADStatusChanged();
    }

    NativeResponse(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return placementId;
    }

    public String getDesc() {
        return "";
    }

    public String getBrandName() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getAdLogoUrl() {
        return null;
    }

    public String getBaiduLogoUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getAdMaterialType() {
        return MaterialType.NORMAL.getValue();
    }

    /** Its first showing is the exposure. */
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        // Only the most recently registered listener is kept, so handleClick on any view reports
        // to it.
        this.listener = listener;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Exposure fires once on the first attach to a window, with no check of how much
                // of the view is on screen.
                v.removeOnAttachStateChangeListener(this);
                listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * This only calls the listener's onAdClick; unlike the SDK, it opens no landing page or
     * download.
     */
    public void handleClick(View view) {
        if (listener != null) listener.onAdClick();
    }
}
