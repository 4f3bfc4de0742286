/*
 * Connects the tt ad SDK to AbstractAdRenderer. Each load method rejects an empty code id, builds
 * an AdSlot sized either from the screen dimensions computed in initConfig or from the caller's
 * sizes, and gives it to a new TTAdNative along with a listener holding the AdCallback. Splash,
 * custom splash and banner loads call the SDK on the caller's thread; the rest go through
 * adExecutor, so their true result only means the request was handed off. The show methods take a
 * CachedAd and, after checking it, either attach its view with attachView, call the SDK ad's own
 * show method, or launch an activity. recycle destroys express ads.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;
import static app.ads.AdReporter.attachView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;
import cm.tt.cmmediationchina.view.TTInterstitialActivity;
import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import common.ScreenUtils;

import org.json.JSONObject;

public class TtAdAdapter extends AbstractAdRenderer {

    public Context context;
    /**
     * Main-looper handler: BannerLoadListener posts its 5000 ms render timeout here and the banner
     * listeners remove it, so the timeout runs on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in initConfig from the ServiceLocator; most loads hand their SDK call to it through
     * runInBackground, or through runTask for rewarded video.
     */
    public AdConfigService adExecutor;

    /**
     * Screen width and height in pixels, used as the image size of full-screen requests.
     */
    public int adWidth, adHeight;
    /**
     * The same screen size converted with pxToDp, used as the express view size of full-screen
     * requests.
     */
    public int expressWidth, expressHeight;

    /**
     * initConfig runs here, so AdSdk.getContext() and the ServiceLocator's AdConfigService must be
     * ready before an adapter is built.
     */
    public TtAdAdapter() {
        initConfig();
    }

    /**
     * Static access to the handler, used by the banner listeners to post and cancel the render
     * timeout.
     */
    public static Handler getMainHandler(TtAdAdapter adapter) {
        return adapter.mainHandler;
    }

    @Override
    public String getName() {
        // The same "tt" name this class passes to report.
        return "tt";
    }

    /**
     * Sizes are read once, so a later change in screen size is picked up only if initConfig runs
     * again. Because the method is final, a subclass cannot override it while the constructor
     * calls it.
     */
    public final void initConfig() {
        this.context = AdSdk.getContext();
        this.adExecutor = ServiceLocator.getInstance().get(AdConfigService.class);
        
        adWidth = ScreenUtils.getScreenWidth(context);
        adHeight = ScreenUtils.getScreenHeight(context);
        expressWidth = ScreenUtils.pxToDp(context, adWidth);
        expressHeight = ScreenUtils.pxToDp(context, adHeight);
        
    }

    @Override
    public boolean loadSplash(String adSource, String codeId, AdCallback adCallback) {
        // An empty or null code id fails at once, with no request made or reported; every load
        // method opens with this check.
        if (TextUtils.isEmpty(codeId)) return false;
        // A generated id and params tagged "splash" go to the listener and to sendAdEvent, instead
        // of the hash-based uid that several other loads build.
        String uid = generateUniqueId();
        String[] o = buildAdParams(adSource, codeId, uid, "splash");
        try {
            AdSlot conf = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(adWidth, adHeight)
                    .build();
            // Loads on the calling thread with a 5000 ms timeout. The request event follows only
            // if this call does not throw; otherwise the method returns false.
            TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(conf, new SplashLoadListener.Tt(this, o, adCallback, adSource, uid), 5000);
            sendAdEvent(o, "request", null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadFullscreenVideo(String adSource, String codeId, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            // The uid hashes the user id joined with the current time in milliseconds, so two
            // requests by the same user within one millisecond get the same id.
            String uid = HashUtil.hash(DeviceUtil.getUserId(AdSdk.getContext()) + System.currentTimeMillis());
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(context);
            // Orientation 1 is portrait, as marked in loadRewardedVideo.
            AdSlot conf = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(adWidth, adHeight)
                    .setOrientation(1)
                    .build();
            // Only the slot and the native object are built on the caller's thread. The load runs
            // later and any exception there is dropped, so true means dispatched, not loaded.
            adExecutor.runInBackground(() -> {
                try {
                    nativeAd.loadFullScreenVideoAd(conf, new FullScreenVideoListener(this, adSource, codeId, uid, adCallback));
                    report("tt", buildEvent(adSource, codeId, uid, "fullscreen_video", "request"));
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            // Only a failure while building the slot or the TTAdNative reaches this return.
            return false;
        }
    }

    /**
     * Returns false only when there is no ad; the ad must be a TTFullScreenVideoAd, or the cast
     * throws.
     */
    @Override
    public boolean showFullscreenVideo(CachedAd cachedAd, Activity activity) {
        if (cachedAd != null && cachedAd.ad != null) {
            ((TTFullScreenVideoAd) cachedAd.ad).showFullScreenVideoAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean loadRewardedVideo(String adSource, String codeId, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            String uid = HashUtil.hash(DeviceUtil.getUserId(AdSdk.getContext()) + System.currentTimeMillis());
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(adWidth, adHeight)
                    .setRewardName("reward") // 激励视频名称
                    .setRewardAmount(1) // 激励视频奖励的数量
                    .setUserID(DeviceUtil.getUserId(context)) // 用户唯一标识
                    .setMediaExtra("media_extra") // 扩展字段
                    .setOrientation(1) // 竖屏
                    .build();
            // Runs as a RewardLoadTask through runTask rather than as a lambda; the task's execute
            // makes the load call and reports the request.
            adExecutor.runTask(new RewardLoadTask(this, ttAdNative, adSlot, adSource, codeId, uid, adCallback));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadInterstitial(String adSource, String codeId, int width, int height, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            String uid = HashUtil.hash(DeviceUtil.getUserId(AdSdk.getContext()) + System.currentTimeMillis());
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(AdSdk.getContext());
            // The express size is the caller's width and height as given, while the image size is
            // fixed at 640 by 320 for every interstitial.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(640, 320)
                    .build();
            adExecutor.runInBackground(() -> {
                try {
                    nativeAd.loadInteractionExpressAd(adSlot, new InteractionExpressListener(this, adSource, codeId, uid, adCallback));
                    report("tt", buildEvent(adSource, codeId, uid, "interstitial", "request"));
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadNative(String adSource, String scene, int width, int height, AdCallback adCallback) {
        // The scene string serves as the code id, both for the slot and for the reported events.
        if (TextUtils.isEmpty(scene)) return false;
        try {
            String uid = HashUtil.hash(DeviceUtil.getUserId(AdSdk.getContext()) + System.currentTimeMillis());
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(AdSdk.getContext());
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(scene)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setExpressViewAcceptedSize(width, height)
                    .setAdCount(1)
                    .build();
            adExecutor.runInBackground(() -> {
                try {
                    nativeAd.loadNativeExpressAd(adSlot, new NativeExpressListener(this, adSource, scene, uid, adCallback));
                    report("tt", buildEvent(adSource, scene, uid, "native", "request"));
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final int getBannerHeight(String size) {
        if (TextUtils.isEmpty(size)) {
            // No size, an unknown size and "small" all give 150; for example "middle" gives 260
            // and "large" 400. loadBanner uses the result as the image height with a fixed width
            // of 640.
            return 150;
        }
        switch (size) {
            case "large":
                return 400;
            case "middle":
                return 260;
            case "small":
            default:
                return 150;
        }
    }

    /**
     * Only ads that are already Views are shown; the item's isRewarded value becomes
     * attachView's third argument.
     */
    @Override
    public boolean showSplash(CachedAd cachedAd, ViewGroup target, AppCompatActivity activity) {
        if (cachedAd != null && cachedAd.ad instanceof View) {
            boolean rewarded = cachedAd.item.isRewarded();
            return attachView((View) cachedAd.ad, target, rewarded);
        }
        return false;
    }

    @Override
    public boolean loadVerticalVideo(String adSource, String codeId, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            String uid = HashUtil.hash(DeviceUtil.getUserId(AdSdk.getContext()) + System.currentTimeMillis());
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(this.context);
            // A full-screen express draw feed request whose events are reported as
            // "nativevertical_video".
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(adWidth, adHeight)
                    .setAdCount(1)
                    .build();
            adExecutor.runInBackground(() -> {
                try {
                    nativeAd.loadExpressDrawFeedAd(adSlot, new ExpressAdListener(this, adSource, codeId, uid, adCallback));
                    report("tt", buildEvent(adSource, codeId, uid, "nativevertical_video", "request"));
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean showBanner(CachedAd cachedAd, ViewGroup adContainer) {
        // Any missing piece returns false before anything is attached; the item supplies the
        // isRewarded flag passed to attachView.
        if (cachedAd == null || cachedAd.ad == null || cachedAd.item == null) return false;
        // BannerInteractionListener hands the TTNativeExpressAd itself to onAdLoaded, which
        // matches this check; any other ad type returns false.
        if (cachedAd.ad instanceof TTNativeExpressAd) {
            View adView = ((TTNativeExpressAd) cachedAd.ad).getExpressAdView();
            return attachView(adView, adContainer, cachedAd.item.isRewarded());
        }
        return false;
    }

    @Override
    public boolean showVerticalVideoActivity(CachedAd cachedAd, Activity activity) {
        if (cachedAd == null || cachedAd.ad == null) return false;
        // The ad is stored in the activity class's static pendingAd before the launch; a second
        // call replaces the stored ad.
        TTNativeVerticalVideoActivity.pendingAd = cachedAd;
        // Without an activity, the SDK context is used to start it.
        TTNativeVerticalVideoActivity.launch(activity == null ? AdSdk.getContext() : activity);
        return true;
    }

    @Override
    public boolean recycle(CachedAd cachedAd) {
        if (cachedAd == null || cachedAd.ad == null) return false;
        // Destroys a bare express ad or the one inside an ExpressAdWrapper; any other non-null ad
        // is left alone, yet the method still returns true.
        if (cachedAd.ad instanceof TTNativeExpressAd) {
            ((TTNativeExpressAd) cachedAd.ad).destroy();
        } else if (cachedAd.ad instanceof ExpressAdWrapper) {
            ((ExpressAdWrapper) cachedAd.ad).ad.destroy();
        }
        return true;
    }

    @Override
    public boolean showCustomNative(CachedAd cachedAd, ViewGroup adContainer) {
        if (cachedAd == null || cachedAd.ad == null || cachedAd.item == null) return false;
        // Custom native ads are expected inside an ExpressAdWrapper, and the wrapped ad's express
        // view is what gets attached.
        if (cachedAd.ad instanceof ExpressAdWrapper) {
            View adView = ((ExpressAdWrapper) cachedAd.ad).ad.getExpressAdView();
            return attachView(adView, adContainer, cachedAd.item.isRewarded());
        }
        return false;
    }

    @Override
    public boolean loadDrawAd(String adSource, String adId, int adPosition, int viewType, AdCallback adCallback) {
        try {
            // The empty check sits inside the try here, which makes no difference to the result.
            if (TextUtils.isEmpty(adId)) return false;
            String trackingId = generateUniqueId();
            final String[] adKeys = buildAdParams(adSource, adId, trackingId, "draw_ad");
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(this.context);
            // adPosition and viewType are passed as the express view's accepted width and height,
            // and no image size is set.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(adPosition, viewType)
                    .setAdCount(1)
                    .build();
            adExecutor.runInBackground(() -> {
                try {
                    nativeAd.loadExpressDrawFeedAd(adSlot, new DrawFeedListener(this, adKeys, adCallback, adSource, trackingId));
                    sendAdEvent(adKeys, "request", null);
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadNativeBanner(String adSource, String codeId, int width, boolean isVertical, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(this.context);
            String uid = generateUniqueId();
            // Tagged "native_banner", which createAdView maps to NativeBannerAdapter when the ad
            // is a TTFeedAd.
            String[] o = buildAdParams(adSource, codeId, uid, "native_banner");
            int aw = ScreenUtils.getScreenWidth(this.context);
            // The image is a square sized to the screen width in pixels, for example 1080 by 1080
            // on a 1080-pixel-wide screen; the express view is that width after pxToDp, by 50.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(aw, aw)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(this.context, aw), 50)
                    .setAdCount(1)
                    .build();
            adExecutor.runInBackground(() -> {
                try {
                    // The caller's width goes to the listener, not to the slot.
                    nativeAd.loadFeedAd(adSlot, new FeedAdListener(this, adCallback, o, width, adSource, uid));
                    sendAdEvent(o, "request", null);
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadHalfInterstitial(String adSource, String codeId, int width, int height, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            String uid = generateUniqueId();
            String[] o = buildAdParams(adSource, codeId, uid, "h_interstitial");
            // Only the code id, the express size and native ad type 2 are set. The params carry
            // "h_interstitial", while the request event is reported as "interstitial".
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(width, height)
                    .setNativeAdType(2)
                    .build();
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(this.context);
            adExecutor.runInBackground(() -> {
                try {
                    nativeAd.loadInteractionExpressAd(adSlot, new InteractionListener(this, adSource, codeId, uid, adCallback, o));
                    report("tt", buildEvent(adSource, codeId, uid, "interstitial", "request"));
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadBanner(String adSource, String codeId, int position, String size, int width, int height, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            String uid = HashUtil.hash(DeviceUtil.getUserId(AdSdk.getContext()) + System.currentTimeMillis());
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(AdSdk.getContext());
            // The image height follows the size string through getBannerHeight; for example
            // "large" asks for 640 by 400.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(640, getBannerHeight(size))
                    .build();
            // Loads on the calling thread. position becomes the listener's slideInterval, which is
            // applied only from 30 to 120 seconds: 45 sets a 45000 ms carousel, while 0 or 200
            // sets no interval.
            nativeAd.loadBannerExpressAd(adSlot, new BannerLoadListener(this, adSource, codeId, uid, size, adCallback, position));
            JSONObject event = buildEvent(adSource, codeId, uid, "banner", "request");
            JsonUtil.put(event, "size", size);
            report("tt", event);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The ad must be a TTRewardVideoAd, or the cast throws.
     */
    @Override
    public boolean showRewardedVideo(CachedAd cachedAd, Activity activity) {
        if (cachedAd == null || cachedAd.ad == null) return false;
        ((TTRewardVideoAd) cachedAd.ad).showRewardVideoAd(activity);
        return true;
    }

    @Override
    public AdViewHolder createAdView(@NonNull Context context, @Nullable Bundle savedInstanceState, @NonNull AdRequest request) {
        String viewType = "native_banner"; // Default or fallback type
        // Null params fall back to "native_banner". Otherwise index 3 is taken as the tag, which
        // is the position of the type argument in this class's buildAdParams calls.
        final String[] adParams = request.getParams();
        if (adParams != null) {
            viewType = adParams[3];
        }

        // Only a TTFeedAd with a known tag gets a view holder. For example, a feed ad tagged
        // "fox_wall2" yields FoxWall2Adapter, and anything else yields null.
        if (request.getAd() instanceof TTFeedAd && viewType != null) {
            switch (viewType) {
                case "fox_wall":
                    return new FoxWallAdapter(context, savedInstanceState, request);
                case "native_banner":
                    return new NativeBannerAdapter(context, savedInstanceState, request);
                case "fox_wall2":
                    return new FoxWall2Adapter(context, savedInstanceState, request);
            }
        }
        return null;
    }

    /**
     * Same slot as loadNativeBanner, tagged "fox_wall" so that createAdView picks FoxWallAdapter.
     */
    @Override
    public boolean loadFoxWall(String adSource, String codeId, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(this.context);
            String uniqueId = generateUniqueId();
            String[] o = buildAdParams(adSource, codeId, uniqueId, "fox_wall");
            int aw = ScreenUtils.getScreenWidth(this.context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(aw, aw)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(this.context, aw), 50)
                    .setAdCount(1)
                    .build();
            adExecutor.runInBackground(() -> {
                try {
                    // Unlike loadFoxWall2 and loadNativeBanner, this load passes no width to its
                    // listener.
                    nativeAd.loadFeedAd(adSlot, new FoxWallFeedListener(this, adCallback, o, adSource, uniqueId));
                    sendAdEvent(o, "request", null);
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Custom splash with a 3000 ms timeout, shorter than loadSplash's 5000; its listener turns
     * off the SDK countdown.
     */
    @Override
    public boolean loadCustomSplash(String adSource, String codeId, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            String uid = HashUtil.hash(DeviceUtil.getUserId(AdSdk.getContext()) + System.currentTimeMillis());
            AdSlot conf = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(adWidth, adHeight)
                    .build();
            // Loads on the calling thread; the request event is reported only once this call
            // returns without throwing.
            TTAdSdk.getAdManager().createAdNative(this.context).loadSplashAd(conf, new CustomSplashLoadListener(this, adSource, codeId, uid, adCallback), 3000);
            report("tt", buildEvent(adSource, codeId, uid, "custom_splash", "request"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadFoxWall2(String adSource, String codeId, int width, AdCallback adCallback) {
        if (TextUtils.isEmpty(codeId)) return false;
        try {
            TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(this.context);
            String uniqueId = generateUniqueId();
            // Same slot as loadFoxWall, but tagged "fox_wall2" and with the caller's width passed
            // to the listener.
            String[] o = buildAdParams(adSource, codeId, uniqueId, "fox_wall2");
            int aw = ScreenUtils.getScreenWidth(this.context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(aw, aw)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(this.context, aw), 50)
                    .setAdCount(1)
                    .build();
            adExecutor.runInBackground(() -> {
                try {
                    nativeAd.loadFeedAd(adSlot, new FoxWall2FeedListener(this, adCallback, o, width, adSource, uniqueId));
                    sendAdEvent(o, "request", null);
                } catch (Exception ignored) {
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean showNative(CachedAd cachedAd, ViewGroup adContainer, @Nullable Bundle bundle) {
        if (cachedAd == null || cachedAd.ad == null || cachedAd.item == null) return false;
        // Only a TTNativeExpressAd is attached, by its express view; any other ad type returns
        // false.
        if (cachedAd.ad instanceof TTNativeExpressAd) {
            View adView = ((TTNativeExpressAd) cachedAd.ad).getExpressAdView();
            return attachView(adView, adContainer, cachedAd.item.isRewarded());
        }
        return false;
    }

    /**
     * Only a null cachedAd is rejected; the activity is launched even when its ad is null.
     */
    @Override
    public boolean showHalfInterstitial(CachedAd cachedAd, Activity activity) {
        if (cachedAd == null) return false;
        return TTInterstitialActivity.launch(activity, cachedAd);
    }

    /**
     * The ad must be a TTNativeExpressAd and the item must be non-null, since neither is checked
     * before use.
     */
    @Override
    public boolean showDrawAd(CachedAd cachedAd, ViewGroup adContainer) {
        if (cachedAd == null || cachedAd.ad == null) return false;
        View adView = ((TTNativeExpressAd) cachedAd.ad).getExpressAdView();
        return attachView(adView, adContainer, cachedAd.item.isRewarded());
    }

    @Override
    public boolean showCustomSplash(CachedAd cachedAd, ViewGroup adContainer) {
        if (cachedAd == null || cachedAd.ad == null || cachedAd.item == null) return false;
        // Accepts the ad only as a View, the form in which CustomSplashLoadListener hands it to
        // onAdLoaded.
        if (cachedAd.ad instanceof View) {
            View adView = (View) cachedAd.ad;
            return attachView(adView, adContainer, cachedAd.item.isRewarded());
        }
        return false;
    }

    @Override
    public boolean showVerticalVideo(CachedAd cachedAd, ViewGroup adContainer) {
        if (cachedAd == null || cachedAd.ad == null || cachedAd.item == null) return false;
        // Only an ad that is itself a View is attached here; showVerticalVideoActivity is the path
        // that launches an activity instead.
        if (cachedAd.ad instanceof View) {
            View adView = (View) cachedAd.ad;
            return attachView(adView, adContainer, cachedAd.item.isRewarded());
        }
        return false;
    }

    @Override
    public boolean showActivityAd(CachedAd cachedAd, Activity activity) {
        if (cachedAd == null || cachedAd.ad == null) return false;
        // Launches with the SDK context from AdSdk, and the activity argument is not used.
        return NativeInterstitialAdActivity.launch(AdSdk.getContext(), cachedAd);
    }
}
