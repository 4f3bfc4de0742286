package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cm.tt.cmmediationchina.view.KsInterstitialActivity;
import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;
import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * Adapter that maps the mediation layer's load and show calls onto the KsAdSDK load manager. Each
 * load builds a KsScene from the numeric position id, passes it to a listener for that format, and
 * reports a "request" event under the format name. The listener then reports failed, loaded and
 * later events under the same name and request id.
 */
public class KsAdAdapter extends AbstractAdRenderer {

    @Override
    public String getName() {
        return "ks";
    }

    @Override
    public boolean loadSplash(String source, String positionId, AdCallback a) {
        // An empty position id is rejected before any tracking ids are built or any event is sent.
        if (TextUtils.isEmpty(positionId)) return false;
        try {
            String requestId = generateUniqueId();
            // The listener receives these same tracking ids, so request, loaded, failed, click,
            // impression and close events all go through sendAdEvent with one id set.
            String[] trackingIds = buildAdParams(source, positionId, requestId, "splash");
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .build();
            KsLoadManager manager = KsAdSDK.getLoadManager();
            if (manager == null) return false;
            manager.loadSplashScreenAd(scene, new SplashLoadListener(this, trackingIds, a, source, requestId));
            sendAdEvent(trackingIds, "request", null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadFoxWall(String source, String positionId, AdCallback a) {
        // The request id is a hash of the device id joined with the current milliseconds, so two
        // requests in the same millisecond on one device get the same id. It is computed outside
        // the try, so a failure here reaches the caller instead of returning false.
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
        try {
            // adNum(1) asks for a single ad, and every native listener uses only the first list
            // element.
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .adNum(1)
                    .build();
            // An exception from building the scene or from the SDK call returns false, and no
            // request event is reported.
            KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeWallLoadListener(this, source, positionId, requestId, a));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "fox_wall", "request"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadNativeBanner(String source, String positionId, int width, boolean shouldRefresh, AdCallback a) {
        try {
            // Here the request id is computed inside the try, so a failure while building it also
            // returns false.
            String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .adNum(1)
                    .build();
            // The width argument is handed to the listener as its index, and the listener copies
            // it into the NativeAdHolder.
            KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeBannerLoadListener(this, source, positionId, requestId, a, width));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "native_banner", "request"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadCustomNative(String source, String positionId, AdCallback a) {
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
        try {
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .adNum(1)
                    .build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new CustomNativeLoadListener(this, source, positionId, requestId, a));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "custom_native", "request"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadFullscreenVideo(String source, String positionId, AdCallback a) {
        // Full-screen video scenes set no ad count.
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
        try {
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new FullScreenVideoLoadListener(this, source, positionId, requestId, a));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "fullscreen_video", "request"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This channel does not support this call and always returns false.
     */
    @Override
    public boolean loadBanner(String source, String positionId, int width, String trackingId, int version, int requestId, AdCallback a) {
        return false;
    }

    @Override
    public boolean showDrawAd(CachedAd cached, ViewGroup parent) {
        // The cast assumes cached.ad is a KsDrawAd; any other type throws ClassCastException.
        if (cached == null || cached.ad == null) return false;
        Context context = AdSdk.getContext();
        // The draw view is built from the application context, not from the parent's context.
        View adView = ((KsDrawAd) cached.ad).getDrawView(context);
        return AdReporter.attachView(adView, parent, cached.item.isRewarded());
    }

    @Override
    public boolean recycle(CachedAd cached) {
        return false;
    }

    @Override
    public boolean showVerticalVideoActivity(CachedAd cached, Activity activity) {
        if (cached == null || cached.ad == null) return false;
        // The ad goes through a static field that is set before launch, so it is in place when the
        // activity starts.
        TTNativeVerticalVideoActivity.pendingAd = cached;
        // The application context is used when no activity is given.
        TTNativeVerticalVideoActivity.launch(activity != null ? activity : AdSdk.getContext());
        return true;
    }

    @Override
    public boolean showVerticalVideo(CachedAd cached, ViewGroup parent) {
        if (cached == null || cached.ad == null || cached.item == null) return false;
        // Only draw ads are rendered here; any other ad type returns false.
        if (cached.ad instanceof KsDrawAd) {
            View view = ((KsDrawAd) cached.ad).getDrawView(parent.getContext());
            return AdReporter.attachView(view, parent, cached.item.isRewarded());
        }
        return false;
    }

    @Override
    public boolean showFoxWall(CachedAd cached, ViewGroup container) {
        if (cached != null && cached.ad != null && cached.item != null && cached.ad instanceof NativeAdWrapper) {
            boolean rewarded = cached.item.isRewarded();
            View view = AdViewFactory.createNativeView(container.getContext(), (NativeAdWrapper) cached.ad);
            return AdReporter.attachView(view, container, rewarded);
        }
        return false;
    }

    @Override
    public boolean showBanner(CachedAd cached, ViewGroup container) {
        return false;
    }

    @Override
    public boolean showNative(CachedAd cached, ViewGroup container, @Nullable Bundle extras) {
        // Feed ads arrive wrapped in a FeedAdWrapper created by FeedLoadListener.
        if (cached != null && cached.ad != null && cached.item != null && cached.ad instanceof FeedAdWrapper) {
            boolean rewarded = cached.item.isRewarded();
            KsFeedAd feedAd = ((FeedAdWrapper) cached.ad).feedAd;
            View view = feedAd.getFeedView(container.getContext());
            if (view != null) {
                // A null feed view skips the white background but is still passed to attachView.
                view.setBackgroundColor(Color.WHITE);
            }
            return AdReporter.attachView(view, container, rewarded);
        }
        return false;
    }

    @Override
    public boolean loadNative(String source, String positionId, int width, int height, AdCallback a) {
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
        try {
            // Feed scenes carry the caller's width and height, unlike the other native scenes.
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .width(width)
                    .height(height)
                    .adNum(1)
                    .build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedLoadListener(this, source, positionId, requestId, a));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "native", "request"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean showFullscreenVideo(CachedAd cached, Activity activity) {
        // The cast assumes a full-screen video ad, and null is passed as the play config.
        if (cached == null || cached.ad == null) return false;
        ((KsFullScreenVideoAd) cached.ad).showFullScreenVideoAd(activity, null);
        return true;
    }

    @Override
    public boolean showActivityAd(CachedAd cached, Activity activity) {
        if (cached != null && cached.ad != null) {
            // Native ads open KsInterstitialActivity from the given activity. Anything else goes
            // to NativeInterstitialAdActivity, started from the application context, and its
            // result is returned.
            if (cached.ad instanceof NativeAdWrapper) {
                KsInterstitialActivity.launch(activity, cached);
                return true;
            }
            return NativeInterstitialAdActivity.launch(AdSdk.getContext(), cached);
        }
        return false;
    }

    @Override
    public boolean showSplash(CachedAd cached, ViewGroup container, AppCompatActivity activity) {
        // Splash ads arrive as the Fragment that SplashLoadListener passes to onAdLoaded. The
        // container must have an id. commitNowAllowingStateLoss replaces synchronously and does
        // not throw after the activity state is saved.
        if (cached != null && cached.ad instanceof Fragment) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(container.getId(), (Fragment) cached.ad)
                    .commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public boolean showRewardedVideo(CachedAd cached, Activity activity) {
        if (cached != null && cached.ad != null) {
            // Reward video is always shown in portrait.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            ((KsRewardVideoAd) cached.ad).showRewardVideoAd(activity, playConfig);
            return true;
        }
        return false;
    }

    @Override
    public boolean loadRewardedVideo(String source, String positionId, AdCallback a) {
        // The request id is computed outside the try, so a failure here propagates to the caller.
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
        try {
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this, source, positionId, requestId, a));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "rewarded_video", "request"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadInterstitial(String source, String positionId, int width, int height, AdCallback a) {
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
        // Tracking ids are built before the try. The listener stores them on the wrapper for the
        // interstitial screen to use.
        String[] trackingIds = buildAdParams(source, positionId, requestId, "interstitial");
        try {
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .adNum(1)
                    .build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new InterstitialLoadListener(this, source, positionId, requestId, a, trackingIds));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "interstitial", "request"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean showNativeBanner(CachedAd cached, ViewGroup container, Bundle extras) {
        // Expects the NativeAdHolder built by NativeBannerLoadListener.
        if (cached != null && cached.ad != null && cached.item != null && cached.ad instanceof NativeAdHolder) {
            NativeAdHolder holder = (NativeAdHolder) cached.ad;
            boolean rewarded = cached.item.isRewarded();
            View adView = AdViewFactory.createNativeView(container.getContext(), holder.wrapper);
            // The layout is built from the application context and gets the holder, the template
            // id and this adapter. The ad view is added to the layout, and the layout is then
            // attached to the container.
            AdContainerLayout layout = new AdContainerLayout(AdSdk.getContext(), holder, cached.item.getTemplateId(), this, extras);
            layout.addView(adView);
            return AdReporter.attachView(layout, container, rewarded);
        }
        return false;
    }

    @Override
    public boolean showInterstitial(CachedAd cached, ViewGroup container) {
        if (cached != null && cached.ad != null && cached.item != null && cached.ad instanceof NativeAdWrapper) {
            boolean rewarded = cached.item.isRewarded();
            View view = AdViewFactory.createNativeView(container.getContext(), (NativeAdWrapper) cached.ad);
            return AdReporter.attachView(view, container, rewarded);
        }
        return false;
    }

    @Override
    public boolean loadDrawAd(String source, String positionId, int width, int height, AdCallback a) {
        try {
            String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
            // Draw ads from this path carry the requested width and height.
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .adNum(1)
                    .width(width)
                    .height(height)
                    .build();
            KsAdSDK.getLoadManager().loadDrawAd(scene, new DrawAdLoadListener(this, source, positionId, requestId, a));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "draw_ad", "request"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadVerticalVideo(String source, String positionId, AdCallback a) {
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AdSdk.getContext()) + System.currentTimeMillis());
        try {
            // Vertical video also loads through loadDrawAd, but without size or ad count.
            KsScene scene = new KsScene.Builder(parsePositionId(positionId))
                    .build();
            KsAdSDK.getLoadManager().loadDrawAd(scene, new VerticalDrawLoadListener(this, source, positionId, requestId, a));
            AdReporter.report("ks", AdReporter.buildEvent(source, positionId, requestId, "nativevertical_video", "request"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Ids that are null, non-numeric or out of long range parse to 0 instead of failing. For
     * example, "123" gives 123 and "abc" gives 0, so the scene is built with id 0.
     */
    public long parsePositionId(String positionId) {
        try {
            return Long.parseLong(positionId);
        } catch (Exception e) {
            return 0L;
        }
    }
}
