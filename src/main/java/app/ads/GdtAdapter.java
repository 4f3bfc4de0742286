/*
 * Loads and shows GDT SDK ads for each ad format this renderer supports, and reports their
 * lifecycle events under the gdt channel. Each load method rejects an empty posId and creates a
 * request id. It then builds the SDK object with a listener that reports events and forwards them
 * to the AdCallback, starts the load, and finally reports request. The show methods expect
 * CachedAd.ad to hold the object a load method passed to onAdLoaded, and they type-check or cast
 * for that type. recycle destroys only the SDK types it lists.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * 腾讯广点通（GDT）聚合适配器
 * 对应渠道标识：gdt
 * 负责广点通各广告形式的加载、展示、回调及曝光上报
 */
public class GdtAdapter extends AbstractAdRenderer {

    /**
     * The same "gdt" literal is passed to every AdReporter.report call and set as the tag on
     * express views. Keep them in step, or the reports for this channel split.
     */
    @Override
    public String getName() {
        return "gdt";
    }

    public GdtAdapter() {
        setup();
    }

    public final void setup() {
        // 适配器初始化，当前无需额外配置
    }

    /**
     * 加载开屏广告
     *
     * @param scene    广告场景（业务标记）
     * @param posId    广告位ID
     * @param response 广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadSplash(String scene, String posId, AdCallback response) {
        // TextUtils.isEmpty is also true for null, so a null or empty posId returns false before
        // any id is generated or any event is reported.
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        // Splash and fox_wall2 report through sendAdEvent with a prebuilt params array. The other
        // formats call AdReporter.report directly.
        final String uniqueId = generateUniqueId();
        // These two calls sit outside the try, so an exception from generateUniqueId or
        // buildAdParams propagates to the caller instead of becoming false; loadFoxWall2 makes the
        // same calls inside its try.
        final String[] params = buildAdParams(scene, posId, uniqueId, "splash");
        try {
            // A one-element array lets the anonymous listener reach the SplashAD that is only
            // assigned after its own constructor returns; a captured local must be effectively
            // final and could not be filled in afterwards.
            SplashAD[] mSplashAD = new SplashAD[1];
            mSplashAD[0] = new SplashAD(ServiceLocator.getAppContext(), posId, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    sendAdEvent(params, "close", null);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClose();
                }

                @Override
                public void onNoAD(AdError adError) {
                    Bundle extra = new Bundle();
                    extra.putInt("code", adError.getErrorCode());
                    extra.putString("msg", adError.getErrorMsg());
                    sendAdEvent(params, "failed", extra);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdError(adError.getErrorCode());
                }

                @Override
                public void onADPresent() {
                    // Splash impressions are counted in onADPresent; onADExposure below reports
                    // nothing.
                    sendAdEvent(params, "impression", null);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdImpression();
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADLoaded(long loadTime) {
                    // elapsed is the SDK-supplied value minus the current
                    // SystemClock.elapsedRealtime(), e.g. 1,500,000 minus 900,000 gives 600,000.
                    // It is passed as a fourth argument, unlike the three-argument onAdLoaded
                    // calls of the other formats.
                    long elapsed = loadTime - SystemClock.elapsedRealtime();
                    sendAdEvent(params, "loaded", null);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdLoaded(mSplashAD[0], scene, uniqueId, elapsed);
                }

                @Override
                public void onADClicked() {
                    sendAdEvent(params, "clicked", null);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClicked();
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                }
            });
            // This only fetches. Nothing is displayed until showSplash calls showAd with a
            // container.
            mSplashAD[0].fetchAdOnly();
            // request is reported only after fetchAdOnly returns normally; if construction or the
            // fetch throws, no request event is sent and the method returns false. The other load
            // methods follow the same order.
            sendAdEvent(params, "request", null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 加载激励视频广告
     *
     * @param scene    广告场景
     * @param posId    广告位ID
     * @param response 广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadRewardedVideo(String scene, String posId, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            // The request id is a hash of the device id joined with the current millisecond time,
            // and every event of this request carries it.
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            // Same one-element holder as in loadSplash, so onADLoad can hand the RewardVideoAD
            // itself to the callback.
            RewardVideoAD[] mRewardVideoAD = new RewardVideoAD[1];
            mRewardVideoAD[0] = new RewardVideoAD(ServiceLocator.getAppContext(), posId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "rewarded_video", "loaded"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdLoaded(mRewardVideoAD[0], scene, uniqueId);
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onADShow() {
                }

                @Override
                public void onADExpose() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "rewarded_video", "impression"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdImpression();
                }

                @Override
                public void onReward() {
                }

                @Override
                public void onADClick() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "rewarded_video", "clicked"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClicked();
                }

                // Only this format reports complete and calls onAdComplete.
                @Override
                public void onVideoComplete() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "rewarded_video", "complete"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdComplete();
                }

                // Close reaches the callback with no report event; the full-screen and banner
                // closes below do the same, while the template close in loadNative is reported.
                @Override
                public void onADClose() {
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClose();
                }

                @Override
                public void onError(AdError adError) {
                    JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "rewarded_video", "failed");
                    JsonUtil.put(eventData, "code", adError.getErrorCode());
                    JsonUtil.put(eventData, "msg", adError.getErrorMsg());
                    AdReporter.report("gdt", eventData);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdError(adError.getErrorCode());
                }
            });
            mRewardVideoAD[0].loadAD();
            AdReporter.report("gdt",
                    AdReporter.buildEvent(scene, posId, uniqueId, "rewarded_video", "request"));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 加载原生插屏广告（使用 NativeUnifiedAD 作为插屏）
     *
     * @param scene    广告场景
     * @param posId    广告位ID
     * @param mediaId  媒体ID（未使用）
     * @param width    未使用
     * @param response 广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadInterstitial(String scene, String posId, int mediaId, int width, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            // Interstitials load through the native unified SDK. InterstitialListener wraps each
            // loaded item in a NativeUnifiedAdWrapper before it reaches the callback.
            NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(
                    ServiceLocator.getAppContext(), posId, new InterstitialListener(this, scene, posId, uniqueId, response));
            nativeUnifiedAD.setVideoPlayPolicy(1);
            nativeUnifiedAD.setVideoADContainerRender(1);
            nativeUnifiedAD.loadData(1);
            AdReporter.report("gdt",
                    AdReporter.buildEvent(scene, posId, uniqueId, "interstitial", "request"));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 加载原生自渲染 banner 广告
     *
     * @param scene     广告场景
     * @param posId     广告位ID
     * @param mediaId   媒体ID，随广告数据一同回传
     * @param intervene 未使用
     * @param response  广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadNativeBanner(String scene, String posId, int mediaId, boolean intervene, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            // mediaId goes only to NativeBannerListener, which stores it as the holder's position.
            NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(
                    ServiceLocator.getAppContext(), posId, new NativeBannerListener(this, scene, posId, uniqueId, response, mediaId));
            nativeUnifiedAD.setVideoPlayPolicy(1);
            nativeUnifiedAD.setVideoADContainerRender(1);
            nativeUnifiedAD.loadData(1);
            AdReporter.report("gdt",
                    AdReporter.buildEvent(scene, posId, uniqueId, "native_banner", "request"));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 加载原生模板广告（模板样式1）
     *
     * @param scene    广告场景
     * @param posId    广告位ID
     * @param width    广告宽度
     * @param height   广告高度，0 表示自适应
     * @param response 广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadNative(String scene, String posId, int width, int height, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            // Width passes through unchanged and only a height of exactly 0 is replaced: 320×0
            // becomes ADSize(320, -2), while 320×180 stays 320×180.
            ADSize adSize = new ADSize(width, height == 0 ? -2 : height);
            NativeExpressAD[] nativeExpressAD2s = new NativeExpressAD[1];
            nativeExpressAD2s[0] = new NativeExpressAD(
                    ServiceLocator.getAppContext(), adSize, posId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "native", "failed");
                    JsonUtil.put(eventData, "code", adError.getErrorCode());
                    JsonUtil.put(eventData, "msg", adError.getErrorMsg());
                    AdReporter.report("gdt", eventData);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdError(adError.getErrorCode());
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    // A closed template view is removed through AdReporter before close is
                    // reported and forwarded.
                    AdReporter.removeView(nativeExpressADView);
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "native", "close"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClose();
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    // Each returned view gets tag gdt plus its own loaded report and onAdLoaded
                    // call. The views are not rendered here; showNative calls render() after
                    // attaching one.
                    for (NativeExpressADView nativeExpressADView : list) {
                        AdReporter.report("gdt",
                                AdReporter.buildEvent(scene, posId, uniqueId, "native", "loaded"));
                        nativeExpressADView.setTag("gdt");
                        AdCallback callback = response;
                        if (callback != null) callback.onAdLoaded(nativeExpressADView, scene, uniqueId);
                    }
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "native", "impression"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdImpression();
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "native", "clicked"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClicked();
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                }
            });
            nativeExpressAD2s[0].setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());
            nativeExpressAD2s[0].setVideoPlayPolicy(1);
            nativeExpressAD2s[0].loadAD(1);
            AdReporter.report("gdt",
                    AdReporter.buildEvent(scene, posId, uniqueId, "native", "request"));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 加载全屏视频广告
     *
     * @param scene    广告场景
     * @param posId    广告位ID
     * @param response 广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadFullscreenVideo(String scene, String posId, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        // UnifiedInterstitialAD is built on the current Activity rather than the application
        // context. A null currentActivity therefore ends the call before any id or event is
        // produced.
        if (AppContextHolder.currentActivity == null) {
            return false;
        }
        try {
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            UnifiedInterstitialAD[] unifiedInterstitialAD = new UnifiedInterstitialAD[1];
            unifiedInterstitialAD[0] = new UnifiedInterstitialAD(AppContextHolder.currentActivity,
                    posId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "fullscreen_video", "loaded"));
                    AdCallback callback = response;
                    // The callback receives the UnifiedInterstitialAD itself, which
                    // showFullscreenVideo later casts and shows.
                    if (callback != null) callback.onAdLoaded(unifiedInterstitialAD[0], scene, uniqueId);
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onADExposure() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "fullscreen_video", "impression"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdImpression();
                }

                @Override
                public void onADClicked() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "fullscreen_video", "clicked"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClicked();
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADLeftApplication() {
                }

                // Close is forwarded without a report event.
                @Override
                public void onADClosed() {
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClose();
                }

                @Override
                public void onNoAD(AdError adError) {
                    JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "fullscreen_video", "failed");
                    JsonUtil.put(eventData, "code", adError.getErrorCode());
                    JsonUtil.put(eventData, "msg", adError.getErrorMsg());
                    AdReporter.report("gdt", eventData);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdError(adError.getErrorCode());
                }
            });
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .build();
            unifiedInterstitialAD[0].setVideoOption(videoOption);
            unifiedInterstitialAD[0].loadFullScreenAD();
            AdReporter.report("gdt",
                    AdReporter.buildEvent(scene, posId, uniqueId, "fullscreen_video", "request"));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 加载原生模板广告（模板样式2）
     *
     * @param scene    广告场景
     * @param posId    广告位ID
     * @param width    广告宽度
     * @param height   广告高度，0 表示自适应
     * @param response 广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadNative2(String scene, String posId, int width, int height, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            // For this format the callback learns of success only after rendering.
            // NativeExpress2Listener renders each item, and
            // NativeExpress2EventListener.onRenderSuccess reports loaded and calls onAdLoaded.
            NativeExpressAD2 nativeExpressAD2 = new NativeExpressAD2(
                    ServiceLocator.getAppContext(), posId, new NativeExpress2Listener(this, scene, posId, uniqueId, response));
            // Same height rule as loadNative: 0 becomes -2 for adaptive height.
            nativeExpressAD2.setAdSize(width, height == 0 ? -2 : height);
            nativeExpressAD2.loadAd(1);
            AdReporter.report("gdt",
                    AdReporter.buildEvent(scene, posId, uniqueId, "native2", "request"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 销毁已加载的广告对象
     *
     * @param loadedAd 已加载的广告
     * @return true 表示已销毁，false 表示广告为空或类型不匹配
     */
    @Override
    public boolean recycle(CachedAd loadedAd) {
        // A null CachedAd or a null ad returns false without touching anything.
        if (loadedAd == null || loadedAd.ad == null) return false;
        Object adObject = loadedAd.ad;
        // Four types are destroyed: banner views, template-2 data, full-screen interstitials and
        // template views. Splash and rewarded objects, and the holders, wrappers and raw data from
        // the unified loads, reach the else branch and return false.
        if (adObject instanceof UnifiedBannerView) {
            ((UnifiedBannerView) adObject).destroy();
        } else if (adObject instanceof NativeExpressADData2) {
            ((NativeExpressADData2) adObject).destroy();
        } else if (adObject instanceof UnifiedInterstitialAD) {
            ((UnifiedInterstitialAD) adObject).destroy();
        } else if (adObject instanceof NativeExpressADView) {
            ((NativeExpressADView) adObject).destroy();
        } else {
            return false;
        }
        return true;
    }

    /**
     * 加载 banner 广告
     *
     * @param scene        广告场景
     * @param posId        广告位ID
     * @param refreshRate  刷新频率
     * @param adStyles     广告样式
     * @param adWidth      广告宽度
     * @param adHeight     广告高度
     * @param response     广告回调
     * @return true 表示请求已发出，false 表示参数非法或发生异常
     */
    @Override
    public boolean loadBanner(String scene, String posId, int refreshRate, String adStyles, int adWidth, int adHeight, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        if (AppContextHolder.currentActivity == null) {
            return false;
        }
        try {
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            UnifiedBannerView[] unifiedBannerView = new UnifiedBannerView[1];
            // Like loadFullscreenVideo, the banner view needs the current Activity, which the null
            // check above guarantees.
            unifiedBannerView[0] = new UnifiedBannerView(AppContextHolder.currentActivity,
                    posId, new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "banner", "loaded"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdLoaded(unifiedBannerView[0], scene, uniqueId);
                }

                @Override
                public void onNoAD(AdError adError) {
                    JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "banner", "failed");
                    JsonUtil.put(eventData, "code", adError.getErrorCode());
                    JsonUtil.put(eventData, "msg", adError.getErrorMsg());
                    AdReporter.report("gdt", eventData);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdError(adError.getErrorCode());
                }

                @Override
                public void onADExposure() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "banner", "impression"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdImpression();
                }

                @Override
                public void onADClosed() {
                    // Closing removes the banner view through AdReporter and notifies the
                    // callback; no close event is reported.
                    AdReporter.removeView(unifiedBannerView[0]);
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClose();
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpenOverlay() {
                }

                @Override
                public void onADCloseOverlay() {
                }

                @Override
                public void onADClicked() {
                    AdReporter.report("gdt",
                            AdReporter.buildEvent(scene, posId, uniqueId, "banner", "clicked"));
                    AdCallback callback = response;
                    if (callback != null) callback.onAdClicked();
                }
            });
            // 刷新间隔只接受 0 或 30~120 秒，其余值关闭自动刷新
            if (refreshRate == 0 || (refreshRate >= 30 && refreshRate <= 120)) {
                // For example, 45 is applied as 45 and 0 as 0, while 10 or 200 both become 0.
                unifiedBannerView[0].setRefresh(refreshRate);
            } else {
                unifiedBannerView[0].setRefresh(0);
            }
            unifiedBannerView[0].loadAD();

            // The request event carries refreshRate as the caller passed it, so a requested 10 is
            // reported as 10 even though 0 was applied.
            JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "banner", "request");
            JsonUtil.put(eventData, "refresh_time", refreshRate);
            AdReporter.report("gdt", eventData);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Loaded fox_wall data reaches the callback as raw NativeUnifiedADData. showFoxWall accepts
     * exactly that type.
     */
    @Override
    public boolean loadFoxWall(String scene, String posId, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            final String uniqueId = HashUtil.hash(
                    DeviceUtil.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis());
            NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(
                    ServiceLocator.getAppContext(), posId, new FoxWallListener(this, scene, posId, uniqueId, response));
            nativeUnifiedAD.setVideoPlayPolicy(1);
            nativeUnifiedAD.setVideoADContainerRender(1);
            nativeUnifiedAD.loadData(1);
            AdReporter.report("gdt",
                    AdReporter.buildEvent(scene, posId, uniqueId, "fox_wall", "request"));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean loadFoxWall2(String scene, String posId, int adSize, AdCallback response) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            // Like loadSplash, this builds a params array that FoxWall2Listener and
            // FoxWall2EventListener reuse for every sendAdEvent. Here the id is created inside the
            // try, so a failure returns false.
            final String uniqueId = generateUniqueId();
            final String[] params = buildAdParams(scene, posId, uniqueId, "fox_wall2");
            NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(
                    ServiceLocator.getAppContext(), posId, new FoxWall2Listener(this, params, response, adSize, scene, uniqueId));
            nativeUnifiedAD.setVideoPlayPolicy(1);
            nativeUnifiedAD.setVideoADContainerRender(1);
            nativeUnifiedAD.loadData(1);
            sendAdEvent(params, "request", null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 为 fox_wall2 原生自渲染广告创建视图持有者
     *
     * @param context 上下文对象
     * @param extra   附加参数
     * @param request 广告请求
     * @return FoxWallView，不满足条件时返回 null
     */
    @Override
    @Nullable
    public AdViewHolder createAdView(@NonNull Context context, @Nullable Bundle extra, @NonNull AdRequest request) {
        String[] params = request.getParams();
        // Without params the format defaults to native_banner, which fails the fox_wall2 test
        // below, so such a request always yields null. When params are present they need at least
        // four entries.
        String fountain = params != null ? params[3] : "native_banner";
        Object ad = request.getAd();
        // Both checks must pass: NativeUnifiedADData with params[3] equal to fox_wall yields null,
        // as does any other ad type with fox_wall2.
        if (!(ad instanceof NativeUnifiedADData)) return null;
        if (fountain == null || !fountain.equals("fox_wall2")) return null;
        return new FoxWallView(context, extra, request);
    }

    @Override
    public boolean showNative(CachedAd loadedAd, ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Both express types require an item, since the rewarded flag comes from it.
        if (loadedAd == null || loadedAd.ad == null || loadedAd.item == null) return false;
        Object adObject = loadedAd.ad;
        AdItem item = loadedAd.item;
        if (adObject instanceof NativeExpressADData2) {
            NativeExpressADData2 expressAdData = (NativeExpressADData2) adObject;
            boolean rewarded = item.isRewarded();
            // A template-2 item is only delivered after onRenderSuccess, so its view is attached
            // without another render.
            return AdReporter.attachView(expressAdData.getAdView(), viewGroup, rewarded);
        } else if (adObject instanceof NativeExpressADView) {
            NativeExpressADView expressAdView = (NativeExpressADView) adObject;
            // The template view is attached first and rendered afterwards; the return value
            // reflects only the attach.
            boolean showed = AdReporter.attachView(expressAdView, viewGroup, item.isRewarded());
            expressAdView.render();
            return showed;
        } else {
            return false;
        }
    }

    @Override
    public boolean showFoxWall(CachedAd loadedAd, ViewGroup viewGroup) {
        if (loadedAd == null || loadedAd.ad == null || loadedAd.item == null) return false;
        // Only raw NativeUnifiedADData, the type loadFoxWall delivers, is shown; any other ad type
        // returns false.
        if (loadedAd.ad instanceof NativeUnifiedADData) {
            View nativeView = NativeViewFactory.createView(viewGroup.getContext(), (NativeUnifiedADData) loadedAd.ad);
            return AdReporter.attachView(nativeView, viewGroup, loadedAd.item.isRewarded());
        }
        return false;
    }

    @Override
    public boolean showRewardedVideo(CachedAd loadedAd, Activity activity) {
        // The ad must be the RewardVideoAD delivered by loadRewardedVideo, because it is cast
        // without a type check.
        if (loadedAd == null || loadedAd.ad == null) return false;
        ((RewardVideoAD) loadedAd.ad).showAD();
        return true;
    }

    @Override
    public boolean showSplash(CachedAd loadedAd, ViewGroup splashContainer, AppCompatActivity activity) {
        // Only a null CachedAd is rejected up front; a null ad fails the instanceof test and also
        // returns false.
        if (loadedAd == null) return false;
        Object adObject = loadedAd.ad;
        if (adObject instanceof SplashAD) {
            ((SplashAD) adObject).showAd(splashContainer);
            return true;
        }
        return false;
    }

    @Override
    public boolean showNativeBanner(CachedAd loadedAd, ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (loadedAd == null || loadedAd.ad == null || loadedAd.item == null) return false;
        // NativeAdHolder comes from loadNativeBanner, and its data must be NativeUnifiedADData for
        // the cast below.
        if (loadedAd.ad instanceof NativeAdHolder) {
            NativeAdHolder holder = (NativeAdHolder) loadedAd.ad;
            View nativeView = NativeViewFactory.createView(viewGroup.getContext(), (NativeUnifiedADData) holder.data);
            boolean rewarded = loadedAd.item.isRewarded();
            // The native view is wrapped in an AdContainerLayout built from the app context, the
            // holder, the item's template id, this adapter and the caller's bundle. That
            // container, not the bare view, is attached.
            AdContainerLayout containerLayout = new AdContainerLayout(
                    ServiceLocator.getAppContext(), holder, loadedAd.item.getTemplateId(), this, bundle);
            containerLayout.addView(nativeView);
            boolean showed = AdReporter.attachView(containerLayout, viewGroup, rewarded);
            return showed;
        }
        return false;
    }

    @Override
    public boolean showBanner(CachedAd loadedAd, ViewGroup viewGroup) {
        if (loadedAd == null || loadedAd.ad == null) return false;
        Object adObject = loadedAd.ad;
        AdItem item = loadedAd.item;
        // Any ad object that is a View can be shown this way, as long as an item is present.
        if (item != null && adObject instanceof View) {
            return AdReporter.attachView((View) adObject, viewGroup, item.isRewarded());
        }
        return false;
    }

    /**
     * 在 Activity 中全屏展示广告
     *
     * @param loadedAd  待展示的广告
     * @param activity  展示广告的 Activity 实例
     * @return true 表示已调用展示，false 表示广告为空
     */
    @Override
    public boolean showFullscreenVideo(CachedAd loadedAd, Activity activity) {
        // The ad must be a UnifiedInterstitialAD from loadFullscreenVideo. Any other type throws
        // ClassCastException.
        if (loadedAd == null || loadedAd.ad == null) return false;
        ((UnifiedInterstitialAD) loadedAd.ad).showFullScreenAD(activity);
        return true;
    }

    @Override
    public boolean showActivityAd(CachedAd loadedAd, Activity activity) {
        // Any non-null ad is passed, together with its whole CachedAd, to
        // NativeInterstitialAdActivity.launch with the application context; the result is whatever
        // launch returns.
        if (loadedAd != null && loadedAd.ad != null) {
            return NativeInterstitialAdActivity.launch(ServiceLocator.getAppContext(), loadedAd);
        }
        return false;
    }
}
