// Stand-in for the bytedance open ad SDK express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): a placeholder view that shows the code id; render, show, click and close reach the set listeners.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/**
 * Nothing is rendered from ad data: render reports success at once with the placeholder's current
 * pixel size, 0 by 0 until it is laid out, unlike the SDK, which reports the size it rendered.
 */
public class TTNativeExpressAd {
    private final String codeId;
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, String codeId) {
        this.codeId = codeId;
        view = AdPlaceholder.view(context, codeId, this::shown, this::clicked, this::closed);
    }

    private void shown() {
        if (listener != null) listener.onAdShow(view, 0);
    }

    private void clicked() {
        if (listener != null) listener.onAdClicked(view, 0);
    }

    private void closed() {
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        if (dislike != null) dislike.onRefuse();
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setSlideIntervalTime(int ms) {
    }

    public void render() {
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, codeId, this::shown, this::clicked, this::closed);
    }

    public void destroy() {
        AdPlaceholder.remove(view);
    }
}
