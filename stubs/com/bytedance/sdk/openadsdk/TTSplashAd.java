// Stand-in for the bytedance open ad SDK splash ad (com.bytedance.sdk.openadsdk.TTSplashAd): a placeholder view that shows the code id and ends after 5 s unless the countdown is off.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/**
 * Listener calls come only from taps on a local placeholder and a fixed 5000 ms timer; countdown
 * is read on showing, so setNotAllowSdkCountdown must come before that.
 */
public class TTSplashAd {
    private final FrameLayout view;
    private AdInteractionListener listener;
    private boolean countdown = true;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    TTSplashAd(Context context, String codeId) {
        view = AdPlaceholder.view(context, codeId, this::shown, this::clicked, this::skipped);
    }

    private void shown() {
        if (listener != null) listener.onAdShow(view, 0);
        if (countdown) AdPlaceholder.closeAfter(view, 5000, () -> {
            if (listener != null) listener.onAdTimeOver();
        });
    }

    private void clicked() {
        if (listener != null) listener.onAdClicked(view, 0);
    }

    private void skipped() {
        if (listener != null) listener.onAdSkip();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setNotAllowSdkCountdown() {
        countdown = false;
    }
}
