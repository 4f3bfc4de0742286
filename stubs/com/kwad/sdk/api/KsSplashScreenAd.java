// Stand-in for the Kuaishou ad SDK splash (com.kwad.sdk.api.KsSplashScreenAd): its fragment shows a placeholder with the position id that ends after 5 s; show, click, skip and end reach the listener.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import standin.AdPlaceholder;

public class KsSplashScreenAd {
    private final long posId;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String message);
        void onAdShowStart();
        void onAdShowEnd();
        void onSkippedAd();
    }

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.posId = posId;
        fragment.listener = listener;
        return fragment;
    }

    /** The fragment the SDK hands out (public and static, as the fragment manager requires). */
    public static class SplashFragment extends Fragment {
        long posId;
        SplashScreenAdInteractionListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            if (listener == null) return null;
            FrameLayout[] view = new FrameLayout[1];
            view[0] = AdPlaceholder.view(inflater.getContext(), String.valueOf(posId), () -> {
                listener.onAdShowStart();
                AdPlaceholder.closeAfter(view[0], 5000, listener::onAdShowEnd);
            }, listener::onAdClicked, listener::onSkippedAd);
            return view[0];
        }
    }
}
