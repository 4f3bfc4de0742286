// Stand-in for the bytedance open ad SDK loader (com.bytedance.sdk.openadsdk.TTAdNative): each load answers on the main thread with a placeholder ad, or an error for an empty code id. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdPlaceholder;

/**
 * Any non-empty code id loads at once with a local placeholder, unlike the SDK, which requests ads
 * from its servers and can report no fill through onError.
 */
public class TTAdNative {
    public static final int NO_SLOT = -1;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);
        void onTimeout();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private interface Failure {
        void onError(int code, String message);
    }

    private static boolean failed(AdSlot slot, Failure listener) {
        if (!AdPlaceholder.empty(slot.codeId)) return false;
        AdPlaceholder.post(() -> listener.onError(NO_SLOT, "empty code id"));
        return true;
    }

    /**
     * The timeout is ignored, so onTimeout is never called, unlike the SDK, which calls it when
     * loading runs past that time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!failed(slot, listener::onError))
            AdPlaceholder.post(() -> listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!failed(slot, listener::onError))
            AdPlaceholder.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (failed(slot, listener::onError)) return;
        AdPlaceholder.post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
            listener.onRewardVideoCached();
        });
    }

    private void express(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed(slot, listener::onError))
            AdPlaceholder.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot.codeId))));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        express(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        express(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        express(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        express(slot, listener);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!failed(slot, listener::onError))
            AdPlaceholder.post(() -> listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd())));
    }
}
