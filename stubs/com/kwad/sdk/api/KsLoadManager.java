// Stand-in for the Kuaishou ad SDK loader (com.kwad.sdk.api.KsLoadManager): each load answers on the main thread with one placeholder ad, or an error for position id 0 (none). No network.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.AdPlaceholder;

/**
 * Any nonzero position id succeeds with exactly one ad, whatever KsScene asked for, unlike the
 * SDK, which requests ads from its servers and reports no fill through onError.
 */
public class KsLoadManager {
    public static final int NO_SLOT = -1;

    private interface Failure {
        void onError(int code, String message);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String message);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    private static void answer(KsScene scene, Failure listener, Runnable load) {
        AdPlaceholder.post(scene.posId == 0 ? () -> listener.onError(NO_SLOT, "no position id") : load);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, () -> listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId)));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, listener::onError, () -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene.posId))));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener::onError, () -> listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd(scene.posId))));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError, () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene.posId))));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, () -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene.posId))));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, listener::onError, () -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene.posId))));
    }
}
