// Stand-in for the Baidu ad SDK banner view (com.baidu.mobads.BannerAd): loads once its listener is set, on the main thread (failure for an empty placement id); a placeholder that shows the placement id, whose show, click and close reach the listener.
package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

import standin.AdPlaceholder;

public class BannerAd extends FrameLayout {
    private final String placementId;
    private BannerListener listener;

    public BannerAd(Context context, AdType type, String placementId) {
        super(context);
        this.placementId = placementId;
        AdPlaceholder.fill(this, placementId, () -> {
            if (listener != null) listener.onAdShow(new JSONObject());
        }, () -> {
            if (listener != null) listener.onAdClick(new JSONObject());
        }, () -> {
            if (listener != null) listener.onAdClose(new JSONObject());
        });
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(placementId)) listener.onAdFailed("empty placement id");
            else listener.onAdReady(this);
        });
    }

    public void destroy() {
        AdPlaceholder.remove(this);
    }
}
