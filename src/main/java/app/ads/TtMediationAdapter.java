/*
 * Connects the TT mediation SDK to AbstractAdRenderer for splash, interstitial, native, rewarded
 * and full-screen video ads. A load method first rejects empty ids or a null callback. Most load
 * methods then check whether the SDK's mediation config is loaded: if so, they build an AdSlot,
 * create a request id and params with buildAdParams, start the SDK load on adService's background
 * runner and send a "request" event; if not, they register a config callback that retries the same
 * load. Load results reach the AdCallback through listener objects. Each show method checks the
 * type and readiness of CachedAd.ad before presenting it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdmobNativeAdOptions;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;

import common.ScreenUtils;

/**
 * Its fields are filled once by initServices from the constructor. adWidth and adHeight hold the
 * screen size passed through ScreenUtils.pxToDp and serve as the splash image size.
 */
public class TtMediationAdapter extends AbstractAdRenderer {
    public Context context;

    public AdConfigService adService;

    public int screenWidth;

    public int screenHeight;

    public int adWidth;

    public int adHeight;

    /**
     * Main-looper handler that the splash listener uses to schedule, and to cancel, the delayed
     * close after a click.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public TtMediationAdapter() {
        super();
        initServices();
    }

    /**
     * Static accessor used by the anonymous splash listener to reach this instance's handler.
     */
    public static Handler getMainHandler(TtMediationAdapter adapter) {
        return adapter.mainHandler;
    }

    @Override
    public boolean showActivityAd(CachedAd adHolder, Activity activity) {
        // True only when the holder carries a ready interstitial and showAd is called with a
        // non-null activity.
        if (adHolder == null || !(adHolder.ad instanceof TTInterstitialAd) || activity == null) {
            return false;
        }
        if (((TTInterstitialAd) adHolder.ad).isReady()) {
            ((TTInterstitialAd) adHolder.ad).showAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean loadNative(final String placementId, final String adUnitId, final int width, final int height, final AdCallback callback) {
        try {
            if (isInvalidRequest(placementId, adUnitId, callback)) {
                return false;
            }
            // While the config is missing, the request is deferred instead of failed: true is
            // still returned, and the callback hears nothing until the config arrives and the
            // retry runs.
            if (TTMediationAdSdk.configLoadSuccess()) {
                TTUnifiedNativeAd adObject = new TTUnifiedNativeAd(context, adUnitId);
                final TTVideoOption videoOption = VideoOptionsProvider.createVideoOption();
                AdmobNativeAdOptions admobOptions = new AdmobNativeAdOptions();
                // Asks AdMob-backed native ads for multiple images and for image URLs.
                admobOptions.setAdChoicesPlacement(1).setRequestMultipleImages(true).setReturnUrlsForImageAssets(true);
                // The caller's width and height go straight to setImageAdSize, and exactly one ad
                // is requested.
                final AdSlot adSlot = new AdSlot.Builder().setTTVideoOption(videoOption).setAdmobNativeAdOptions(admobOptions).setAdStyleType(1).setImageAdSize(width, height).setAdCount(1).build();
                final String requestId = generateUniqueId();
                final String[] params = buildAdParams(placementId, adUnitId, requestId, "native");
                adService.runInBackground(() -> {
                    adObject.loadAd(adSlot, new NativeAdLoadHandler(this, params, callback, placementId, requestId));
                    // The native request event carries the fixed network id "-2", while the other
                    // formats use adObject.getAdNetworkRitId().
                    sendAdEventWithId(params, "request", null, "-2");
                });
            } else {
                // Retry once the mediation config has been fetched
                TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {

                    @Override
                    public void configLoad() {
                        // Unregistering before the retry keeps this callback from firing again for
                        // later config loads. The retry repeats validation and the config check
                        // from the start.
                        TTMediationAdSdk.unregisterConfigCallback(this);
                        loadNative(placementId, adUnitId, width, height, callback);
                    }
                });
            }
            // True means the request was started or deferred, not that an ad has loaded.
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public boolean showFullscreenVideo(CachedAd adHolder, Activity activity) {
        // For full-screen video, CachedAd.ad holds the FullVideoAdListener wrapper rather than the
        // TTFullVideoAd. The wrapper is also passed to showFullAd as the playback listener, so the
        // events defined in loadFullscreenVideo fire while the ad plays.
        if (adHolder == null || !(adHolder.ad instanceof FullVideoAdListener) || activity == null) {
            return false;
        }
        FullVideoAdListener adRetriever = (FullVideoAdListener) adHolder.ad;
        if (adRetriever.ad != null && adRetriever.ad.isReady()) {
            adRetriever.ad.showFullAd(activity, adRetriever);
            return true;
        }
        return false;
    }

    @Override
    public boolean loadRewardedVideo(final String placementId, final String adUnitId, final AdCallback callback) {
        try {
            if (isInvalidRequest(placementId, adUnitId, callback)) {
                return false;
            }
            // Here the config check runs inside the background task, so true is returned once the
            // task is queued, whether or not the config is loaded.
            adService.runInBackground(() -> {
                if (TTMediationAdSdk.configLoadSuccess()) {
                    final String requestId = generateUniqueId();
                    final String[] params = buildAdParams(placementId, adUnitId, requestId, "rewarded_video");
                    TTRewardAd adObject = new TTRewardAd(context, adUnitId);
                    // showRewardedVideo expects the cached ad to be a RewardAdListener and passes
                    // it to showRewardAd as the playback listener, so this wrapper is built before
                    // the load starts.
                    RewardAdListener adRetriever = new RewardAdListener(this, adObject, params, adObject, callback);
                    // Rewarded video is requested muted, with an AdMob app volume of 0.
                    TTVideoOption videoOptions = new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0F).build();
                    // The reward name, reward amount 3, user id, media extra and orientation are
                    // fixed values, the same for every rewarded request.
                    AdSlot adSlot = new AdSlot.Builder().setTTVideoOption(videoOptions).setRewardName("金币").setRewardAmount(3).setUserID("user123").setMediaExtra("media_extra").setOrientation(1).build();
                    adObject.loadRewardAd(adSlot, new RewardRequestListener(this, params, adObject, callback, adRetriever, placementId, requestId));
                    sendAdEventWithId(params, "request", null, adObject.getAdNetworkRitId());
                } else {
                    // Without a loaded config, the retry is left to RewardConfigCallback, which
                    // receives the original arguments.
                    TTMediationAdSdk.registerConfigCallback(new RewardConfigCallback(this, placementId, adUnitId, callback));
                }
            });
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    @Override
    public boolean loadInterstitial(String placementId, String adUnitId, int width, int height, AdCallback callback) {
        try {
            if (isInvalidRequest(placementId, adUnitId, callback)) {
                return false;
            }
            if (TTMediationAdSdk.configLoadSuccess()) {
                // The interstitial is built on the current activity. With no activity, the call
                // fails at once instead of waiting.
                if (AppContextHolder.currentActivity == null) {
                    return false;
                }
                String requestId = generateUniqueId();
                String[] params = buildAdParams(placementId, adUnitId, requestId, "interstitial");
                TTInterstitialAd adObject = new TTInterstitialAd(AppContextHolder.currentActivity, adUnitId);
                AdSlot adSlot = new AdSlot.Builder().setImageAdSize(width, height).build();
                adService.runInBackground(() -> {
                    adObject.loadAd(adSlot, new InterstitialLoadCallback(this, params, adObject, callback, placementId, requestId));
                    sendAdEventWithId(params, "request", null, adObject.getAdNetworkRitId());
                });
            } else {
                TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {

                    @Override
                    public void configLoad() {
                        TTMediationAdSdk.unregisterConfigCallback(this);
                        loadInterstitial(placementId, adUnitId, width, height, callback);
                    }
                });
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public boolean showSplash(CachedAd adHolder, ViewGroup container, AppCompatActivity activity) {
        // A splash is shown by handing the container to the SDK. No readiness check is made here,
        // unlike the interstitial and video paths.
        if (container == null || activity == null || adHolder == null || !(adHolder.ad instanceof TTSplashAd)) {
            return false;
        }
        ((TTSplashAd) adHolder.ad).showAd(container);
        return true;
    }

    /**
     * True when either id is null or empty, or when the callback is null. Every load method that
     * can succeed calls this first.
     */
    public final boolean isInvalidRequest(String placementId, String adUnitId, AdCallback callback) {
        return TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adUnitId) || callback == null;
    }

    @Override
    public boolean recycle(CachedAd adHolder) {
        return super.recycle(adHolder);
    }

    @Override
    public boolean showNative(CachedAd adHolder, ViewGroup container, @Nullable Bundle extras) {
        // The item is required because it decides whether the view is rendered as rewarded.
        if (adHolder == null || adHolder.ad == null || adHolder.item == null || container == null || !(adHolder.ad instanceof TTNativeAd)) {
            return false;
        }
        boolean isReward = adHolder.item.isRewarded();
        // The result of showNative is whatever AdReporter.attachView returns for the ad's express
        // view in the container.
        return AdReporter.attachView(((TTNativeAd) adHolder.ad).getExpressView(), container, isReward);
    }

    @Override
    public boolean showRewardedVideo(CachedAd adHolder, Activity activity) {
        if (adHolder == null || !(adHolder.ad instanceof RewardAdListener) || activity == null) {
            return false;
        }
        // For rewarded video, CachedAd.ad holds the RewardAdListener wrapper. That wrapper is also
        // the listener passed to showRewardAd, so reward and close events reach the original
        // callback.
        RewardAdListener adRetriever = (RewardAdListener) adHolder.ad;
        if (adRetriever.ad != null && adRetriever.ad.isReady()) {
            adRetriever.ad.showRewardAd(activity, adRetriever);
            return true;
        }
        return false;
    }

    public final void initServices() {
        // The context must be set first, because every ScreenUtils call below reads it.
        context = ServiceLocator.getAppContext();
        adService = ServiceLocator.getInstance().get(AdConfigService.class);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        // These converted sizes are what loadSplash passes to setImageAdSize.
        adWidth = ScreenUtils.pxToDp(context, screenWidth);
        adHeight = ScreenUtils.pxToDp(context, screenHeight);
    }

    @Override
    public boolean loadSplash(final String placementId, final String adUnitId, final AdCallback callback) {
        if (isInvalidRequest(placementId, adUnitId, callback)) {
            return false;
        }
        // The splash path does not check configLoadSuccess; it builds the ids up front and starts
        // loading at once.
        final String requestId = generateUniqueId();
        final String[] params = buildAdParams(placementId, adUnitId, requestId, "splash");
        try {
            AdSlot adSlot = new AdSlot.Builder().setImageAdSize(adWidth, adHeight).build();
            // The splash is bound to the current activity, so with none available the method
            // returns false without sending any event.
            if (AppContextHolder.currentActivity == null) {
                return false;
            }
            TTSplashAd adObject = new TTSplashAd(AppContextHolder.currentActivity, adUnitId);
            // Closes the splash shortly after it has been clicked
            final Runnable checkRunnable = () -> {
                if (callback != null) {
                    callback.onAdClose();
                }
            };
            adObject.setTTAdSplashListener(new TTSplashAdListener() {
                @Override
                public void onAdClicked() {
                    sendAdEventWithId(params, "clicked", null, adObject.getAdNetworkRitId());
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                    // Removing before posting means repeated clicks restart the one-second delay
                    // instead of queuing several closes.
                    TtMediationAdapter.getMainHandler(TtMediationAdapter.this).removeCallbacks(checkRunnable);
                    TtMediationAdapter.getMainHandler(TtMediationAdapter.this).postDelayed(checkRunnable, 1000);
                }

                @Override
                public void onAdDismiss() {
                    sendAdEventWithId(params, "close", null, adObject.getAdNetworkRitId());
                    TtMediationAdapter.getMainHandler(TtMediationAdapter.this).removeCallbacks(checkRunnable);
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                @Override
                public void onAdShow() {
                    sendAdEventWithId(params, "impression", null, adObject.getAdNetworkRitId());
                    if (callback != null) {
                        callback.onAdShow();
                    }
                }

                @Override
                public void onAdSkip() {
                    // A skip is reported the same way as a dismissal: a "close" event,
                    // cancellation of the pending close and onAdClose.
                    sendAdEventWithId(params, "close", null, adObject.getAdNetworkRitId());
                    TtMediationAdapter.getMainHandler(TtMediationAdapter.this).removeCallbacks(checkRunnable);
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }
            });
            adObject.loadAd(adSlot, new TTSplashAdLoadCallback() {

                @Override
                public void onAdLoadTimeout() {
                    // A timeout is reported with code -99 in both the event bundle and onAdError.
                    // SDK load failures pass error.code instead, so the two cases stay apart.
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", -99);
                    bundle.putString("msg", "time out");
                    sendAdEventWithId(params, "failed", bundle, adObject.getAdNetworkRitId());
                    if (callback != null) {
                        callback.onAdError(-99);
                    }
                }

                @Override
                public void onSplashAdLoadFail(AdError error) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", error.code);
                    bundle.putString("msg", error.message);
                    sendAdEventWithId(params, "failed", bundle, adObject.getAdNetworkRitId());
                    if (callback != null) {
                        callback.onAdError(error.code);
                    }
                }

                @Override
                public void onSplashAdLoadSuccess() {
                    sendAdEventWithId(params, "loaded", null, adObject.getAdNetworkRitId());
                    if (callback != null) {
                        // The TTSplashAd itself is handed to the callback with the placement and
                        // request ids. showSplash accepts a CachedAd whose ad is a TTSplashAd.
                        callback.onAdLoaded(adObject, placementId, requestId);
                    }
                }
            }, 5000);
            // Here the request event is sent on the calling thread right after loadAd, whereas the
            // other formats send it from the background task.
            sendAdEventWithId(params, "request", null, adObject.getAdNetworkRitId());
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public boolean loadFullscreenVideo(String placementId, String adUnitId, AdCallback callback) {
        try {
            if (isInvalidRequest(placementId, adUnitId, callback)) {
                return false;
            }
            if (TTMediationAdSdk.configLoadSuccess()) {
                if (AppContextHolder.currentActivity == null) {
                    return false;
                }
                String requestId = generateUniqueId();
                String args[] = buildAdParams(placementId, adUnitId, requestId, "fullscreen_video");
                TTFullVideoAd adObject = new TTFullVideoAd(AppContextHolder.currentActivity, adUnitId);
                // The anonymous wrapper holds adObject and turns click, close, show and complete
                // into tracking events and callback calls; skip and video error are ignored. It
                // goes to FullVideoLoadListener, and showFullscreenVideo later reads its ad field.
                final FullVideoAdListener adRetriever = new FullVideoAdListener(adObject) {

                    @Override
                    public void onFullVideoAdClick() {
                        sendAdEventWithId(args, "clicked", null, adObject.getAdNetworkRitId());
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    ;

                    @Override
                    public void onFullVideoAdClosed() {
                        sendAdEventWithId(args, "close", null, adObject.getAdNetworkRitId());
                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }

                    ;

                    @Override
                    public void onFullVideoAdShow() {
                        sendAdEventWithId(args, "impression", null, adObject.getAdNetworkRitId());
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }

                    ;

                    @Override
                    public void onVideoComplete() {
                        sendAdEventWithId(args, "complete", null, adObject.getAdNetworkRitId());
                        if (callback != null) {
                            callback.onAdComplete();
                        }
                    }

                    ;

                    @Override
                    public void onSkippedVideo() {
                    }

                    ;

                    @Override
                    public void onVideoError() {
                    }

                    ;
                };
                TTVideoOption videoOptions = VideoOptionsProvider.createVideoOption();
                // The builder is only built inside the background task. It reuses the same fixed
                // reward fields as rewarded video, with the shared video options.
                AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setTTVideoOption(videoOptions).setRewardName("金币").setRewardAmount(3).setUserID("user123").setMediaExtra("media_extra").setOrientation(1);
                adService.runInBackground(() -> {
                    adObject.loadFullAd(adSlotBuilder.build(), new FullVideoLoadListener(this, args, adObject, callback, adRetriever, placementId, requestId));
                    sendAdEventWithId(args, "request", null, adObject.getAdNetworkRitId());
                });
            } else {
                TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {

                    @Override
                    public void configLoad() {
                        TTMediationAdSdk.unregisterConfigCallback(this);
                        loadFullscreenVideo(placementId, adUnitId, callback);
                    }
                });
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public boolean loadNative2(String placementId, String adsId, int adType, int mediaType, AdCallback callback) {
        try {
            if (isInvalidRequest(placementId, adsId, callback)) {
                return false;
            }
            // Follows the same flow as loadNative, except that adType and mediaType are passed to
            // setImageAdSize as width and height, and the params are tagged "native2".
            if (TTMediationAdSdk.configLoadSuccess()) {
                TTUnifiedNativeAd adObject = new TTUnifiedNativeAd(context, adsId);
                TTVideoOption videoOption = VideoOptionsProvider.createVideoOption();
                AdmobNativeAdOptions admobOptions = new AdmobNativeAdOptions();
                admobOptions.setAdChoicesPlacement(1).setRequestMultipleImages(true).setReturnUrlsForImageAssets(true);
                final AdSlot adSlot = new AdSlot.Builder().setTTVideoOption(videoOption).setAdmobNativeAdOptions(admobOptions).setAdStyleType(1).setImageAdSize(adType, mediaType).setAdCount(1).build();
                final String requestId = generateUniqueId();
                final String[] params = buildAdParams(placementId, adsId, requestId, "native2");
                adService.runInBackground(() -> {
                    adObject.loadAd(adSlot, new NativeAdLoadHandler(this, params, callback, placementId, requestId));
                    sendAdEventWithId(params, "request", null, "-2");
                });
            } else {
                TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {

                    @Override
                    public void configLoad() {
                        TTMediationAdSdk.unregisterConfigCallback(this);
                        loadNative2(placementId, adsId, adType, mediaType, callback);
                    }
                });
            }
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public String getName() {
        // Adapter name returned by getName.
        return "tt_m";
    }

    @Override
    public boolean showHalfInterstitial(CachedAd cachedAd, Activity activity) {
        // Half interstitials are not supported: both the show and the load method return false
        // without touching their arguments.
        return false;
    }

    @Override
    public boolean loadHalfInterstitial(String source, String slotId, int width, int height, AdCallback callback) {
        return false;
    }

    @Nullable
    @Override
    public AdViewHolder createAdView(@NonNull Context context, @Nullable Bundle extras, @NonNull AdRequest request) {
        // This adapter supplies no custom ad view, so callers always get null.
        return null;
    }
}
