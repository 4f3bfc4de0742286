// Stand-in for the Baidu ad SDK splash (com.baidu.mobads.SplashAd): loads on the main thread (failure for an empty placement id); show puts a placeholder with the placement id into the given container, ending after 5 s.
package com.baidu.mobads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.RequestParameters;

import standin.AdPlaceholder;

public class SplashAd {
    private final ViewGroup container;
    private final SplashListener listener;
    private final String placementId;
    private FrameLayout view;

    public static void setDisplayFlags(int flags) {
    }

    public SplashAd(Activity activity, ViewGroup container, SplashListener listener, String placementId, boolean canClick,
                    RequestParameters parameters, int timeout, boolean displayDownloadInfo, boolean popDialogIfDownload) {
        this.container = container;
        this.listener = listener;
        this.placementId = placementId;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(placementId)) listener.onAdFailed("empty placement id");
            else listener.onADLoaded();
        });
    }

    public void show() {
        view = AdPlaceholder.view(container.getContext(), placementId, () -> {
            listener.onAdPresent();
            AdPlaceholder.closeAfter(view, 5000, null);
        }, listener::onAdClick, listener::onAdDismissed);
        AdPlaceholder.into(container, view);
    }

    public void destroy() {
        container.removeAllViews();
    }
}
