package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One ad platform as AdCacheManager calls it: loads take (source, slot id, ..., callback) and
 * answer through the callback; shows take a cached ad and a container or an activity.
 */
public interface AdPlatform extends AdEventListener2 {
    boolean loadSplash(String source, String slotId, AdCallback callback);
    boolean loadBanner(String source, String slotId, int style, String size, int width, int height, AdCallback callback);
    boolean loadNative(String source, String slotId, int width, int height, AdCallback callback);
    boolean loadNative2(String source, String slotId, int width, int height, AdCallback callback);
    boolean loadInterstitial(String source, String slotId, int width, int height, AdCallback callback);
    boolean loadHalfInterstitial(String source, String slotId, int width, int height, AdCallback callback);
    boolean loadRewardedVideo(String source, String slotId, AdCallback callback);
    boolean loadFullscreenVideo(String source, String slotId, AdCallback callback);
    boolean loadVerticalVideo(String source, String slotId, AdCallback callback);
    boolean loadCustomSplash(String source, String slotId, AdCallback callback);
    boolean loadCustomNative(String source, String slotId, AdCallback callback);
    boolean loadFoxWall(String source, String slotId, AdCallback callback);
    boolean loadFoxWall2(String source, String slotId, int style, AdCallback callback);
    boolean loadNativeBanner(String source, String slotId, int style, boolean refresh, AdCallback callback);
    boolean loadDrawAd(String source, String slotId, int width, int height, AdCallback callback);
    boolean showTuiaInterstitial(Activity activity, String key, String slotId, AdCallback callback);

    boolean showSplash(CachedAd cachedAd, ViewGroup container, AppCompatActivity activity);
    boolean showBanner(CachedAd cachedAd, ViewGroup container);
    boolean showFoxWall(CachedAd cachedAd, ViewGroup container);
    boolean showFoxWall2(CachedAd cachedAd, ViewGroup container);
    boolean showNative(CachedAd cachedAd, ViewGroup container, Bundle extras);
    boolean showVerticalVideo(CachedAd cachedAd, ViewGroup container);
    boolean showInterstitial(CachedAd cachedAd, ViewGroup container);
    boolean showCustomSplash(CachedAd cachedAd, ViewGroup container);
    boolean showCustomNative(CachedAd cachedAd, ViewGroup container);
    boolean showNativeBanner(CachedAd cachedAd, ViewGroup container, Bundle extras);
    boolean showDrawAd(CachedAd cachedAd, ViewGroup container);
    boolean showActivityAd(CachedAd cachedAd, Activity activity);
    boolean showHalfInterstitial(CachedAd cachedAd, Activity activity);
    boolean showRewardedVideo(CachedAd cachedAd, Activity activity);
    boolean showFullscreenVideo(CachedAd cachedAd, Activity activity);
    boolean showVerticalVideoActivity(CachedAd cachedAd, Activity activity);
    boolean recycle(CachedAd cachedAd);

    AdViewHolder createAdView(Context context, Bundle extras, AdRequest request);
}
