/*
 * Connects the ad SDK to the mediation layer for banner, feed (native), splash, interstitial and
 * rewarded video ads. Each load method creates a request id and tracking parameters with the
 * inherited helpers, then builds the SDK object and its listener, sends a "request" event, and
 * returns false when setup throws. The listener callbacks later forward load, impression, click,
 * close, completion and failure both to the optional AdCallback and to sendAdEvent. Whatever
 * object a load passes to onAdLoaded is what the matching show method later expects in
 * CachedAd.ad: a BannerAd, NativeAdHolder, SplashHolder or RewardVideoAd. Native and interstitial
 * loads share the feed API and both produce a NativeAdHolder.
 */
package app.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.view.BaiduInterstitialActivity;

import com.androidquery.AQuery;
import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.component.XNativeView;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.baidu.mobads.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <b> 百度广告平台 </b> <br/>
 *
 */
public class BaiduAdapter extends AbstractAdRenderer implements AdPlatform {

    /**
     * 百度信息流广告
     */
    public static class NativeAdHolder {
        /**
         * Carries one feed ad from the load callback to buildNativeView. It holds the SDK
         * response, the tracking parameters of the request that produced it, and the caller's
         * callback, so later impressions and clicks are still reported against that request.
         */
        public NativeResponse response;
        public String[] trackingParams;
        public AdCallback callback;
    }


    /**
     * Shows only a BannerAd whose CachedAd has an item. A null cachedAd, a missing item or any
     * other object type gives false without touching the container; otherwise the result is
     * whatever AdReporter.attachView returns.
     */
    @Override
    public boolean showBanner(CachedAd cachedAd, ViewGroup container) {
        if (cachedAd != null) {
            Object adObject = cachedAd.ad;
            if (adObject != null && cachedAd.item != null && adObject instanceof BannerAd) {
                boolean rewarded = cachedAd.item.isRewarded();
                return AdReporter.attachView((BannerAd) cachedAd.ad, container, rewarded);
            }
        }
        return false;
    }

    @Override
    public boolean loadBanner(String appKey, String placementId, int w, String type, int h, int limit, @Nullable final AdCallback callback) {
        final Context context = AdSdk.getContext();
        // The request id and tracking array are made once per call and captured by every listener
        // callback, so all events of one request share them.
        final String requestId = generateUniqueId();
        final String[] trackingParams = buildAdParams(appKey, placementId, requestId, "banner");

        try {
            BannerAd ad = new BannerAd(context, AdType.Banner, placementId);
            ad.setListener(new BannerListener() {
                @Override
                public void onAdSwitch() {

                }

                @Override
                public void onAdShow(JSONObject object) {

                    if(callback != null) {
                        callback.onAdImpression();
                    }

                    sendAdEvent(trackingParams,  "impression", null);
                }

                // Passes placementId as the third argument of onAdLoaded, whereas the native,
                // splash, interstitial and rewarded loads pass requestId there.
                @Override
                public void onAdReady(BannerAd bannerAd) {

                    if(callback != null) {
                        callback.onAdLoaded(bannerAd, appKey, placementId);
                    }

                    sendAdEvent(trackingParams,  "loaded", null);
                }

                // Every failure reaches the callback as code -1. The SDK message travels only in
                // the tracking Bundle, next to the same code.
                @Override
                public void onAdFailed(String message) {

                    if(callback != null) {
                        callback.onAdError(-1);
                    }

                    Bundle params = new Bundle();
                    params.putInt("code", -1);
                    params.putString("message", message);
                    sendAdEvent(trackingParams,  "failed", params);
                }

                @Override
                public void onAdClick(JSONObject object) {

                    if(callback != null) {
                        callback.onAdClicked();
                    }

                    sendAdEvent(trackingParams,  "clicked", null);
                }

                @Override
                public void onAdClose(JSONObject object) {

                    if(callback != null) {
                        callback.onAdClose();
                    }

                    sendAdEvent(trackingParams,  "close", null);
                }
            });

            // Returning true means only that the ad object and listener were created without
            // throwing, not that an ad has arrived.
            sendAdEvent(trackingParams,  "request", null);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * Destroys banner, splash and interstitial SDK objects and returns true for them. Any other
     * object, including a NativeAdHolder, returns false and is left as is.
     */
    @Override
    public boolean recycle(CachedAd cachedAd) {

        Object adContent = cachedAd.ad;

        if (adContent instanceof BannerAd) {
            ((BannerAd) adContent).destroy();
            return true;
        } else if(adContent instanceof SplashAd) {
            ((SplashAd) adContent).destroy();
            return true;
        } else if(adContent instanceof InterstitialAd) {
            ((InterstitialAd) adContent).destroy();
            return true;
        }

        return false;
    }

    @Override
    public boolean loadNative(final String appKey, final String placementId, final int w, final int h, @Nullable final AdCallback callback) {
        final Context context = AdSdk.getContext();
        final String requestId = generateUniqueId();
        final String[] trackingParams = buildAdParams(appKey, placementId, requestId, "native");
        try {
            final BaiduNativeManager feedAdManager = new BaiduNativeManager(context, placementId);
            // 非WIFI网络时不进行视频缓存: false; wifi网络自动缓存视频：true
            feedAdManager.setCacheVideoOnlyWifi(true);

            RequestParameters.Builder builder = new RequestParameters.Builder();
            builder.downloadAppConfirmPolicy(1);
            RequestParameters requestParameters = builder.build();

            feedAdManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                // Only the first response is kept. A null or empty list triggers neither
                // onAdLoaded nor onAdError, and no "loaded" event is sent.
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    // 只取第一条广告
                    if (list != null && list.size() > 0) {
                        NativeAdHolder adHolder = new NativeAdHolder();
                        adHolder.trackingParams = trackingParams;
                        adHolder.callback = callback;
                        adHolder.response = list.get(0);
                        if(callback != null) {
                            callback.onAdLoaded(adHolder, appKey, requestId);
                        }

                        sendAdEvent(trackingParams, "loaded", null);
                    }
                }

                // Keeps only the enum name of the error as the message; unlike the banner and
                // splash failures, no "code" key is put into the Bundle.
                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {

                    String message = nativeErrorCode.name(); //error text
                    if(callback != null) {
                        callback.onAdError(-1);
                    }

                    Bundle params = new Bundle();
                    params.putString("message", message);
                    sendAdEvent(trackingParams, "failed", params);
                }

                @Override
                public void onVideoDownloadSuccess() {
            }

            // Reports a landing-page close as a close, sending the tracking event before the
            // callback, the reverse of the other callbacks here.
            @Override
            public void onLpClosed() {

                sendAdEvent(trackingParams, "close", null);
                if(callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        });

            sendAdEvent(trackingParams,  "request", null);
            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the view for one loaded feed ad. A layout id stored in params under getName()
     * ("baidu_ad") replaces the default layout, and a missing key or 0 falls back to
     * layout_baidu_native_pro. A custom layout may leave out any of the ids used below.
     */
    public final View buildNativeView(Context context, final NativeAdHolder nativeAdHolder, @Nullable Bundle params) {
        // Reads everything later events need from the holder, so the interaction listener below
        // reports against the tracking parameters and callback of the original load.
        final NativeResponse nativeResponse = nativeAdHolder.response;
        final AdCallback callback = nativeAdHolder.callback;
        final String[] trackingParams = nativeAdHolder.trackingParams;

        int layoutId = 0;
        if(params != null) {
            layoutId = params.getInt(getName(), 0);
        }

        View view = View.inflate(context, layoutId == 0 ? R.layout.layout_baidu_native_pro : layoutId, null);
        AQuery aQ = new AQuery(view);

        // 装载广告物料
        aQ.id(R.id.native_icon_image).image(nativeResponse.getIconUrl(), false, true);
        aQ.id(R.id.native_text).text(nativeResponse.getDesc());
        aQ.id(R.id.native_title).text(nativeResponse.getTitle());

        aQ.id(R.id.native_brand_name).text(nativeResponse.getBrandName());
        aQ.id(R.id.native_adlogo).image(nativeResponse.getAdLogoUrl(), false, true);
        aQ.id(R.id.native_baidulogo).image(nativeResponse.getBaiduLogoUrl(), false, true);

        // The material type string decides which media branch runs below. A type that is neither
        // video nor normal fills only the icon, texts and logos.
        String type = nativeResponse.getAdMaterialType();

        View vContainer = view.findViewById(R.id.container);
        XNativeView videoView = view.findViewById(R.id.videoview);
        View vImage = view.findViewById(R.id.native_main_image);

        // Video material is rendered into the XNativeView only when the layout contains one;
        // otherwise a video ad shows no main media.
        if (NativeResponse.MaterialType.VIDEO.getValue().equals(type)) {
            if(videoView != null) {
                videoView.setNativeItem(nativeResponse);
                videoView.render();
            }
        }

        // For normal material, a main image URL takes priority. Without one, the three-image style
        // is used only when at least three URLs exist, so a list of two fills no slot. If a URL
        // exists but the layout has no native_main_image, no main media is shown.
        if (NativeResponse.MaterialType.NORMAL.getValue().equals(type)) {
            String url = nativeResponse.getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                if (vImage != null) {
                    aQ.id(R.id.native_main_image).image(url, false, true);
                }
            } else if (vContainer != null) {
                // 没有主图时使用三图样式
                List<String> imgs = nativeResponse.getMultiPicUrls();
                if (imgs != null && imgs.size() > 2) {

                    aQ.id(R.id.iv_main1).image(imgs.get(0));
                    aQ.id(R.id.iv_main2).image(imgs.get(1));
                    aQ.id(R.id.iv_main3).image(imgs.get(2));
                }
            }
        }

        // 将AdResponse中的内容与视图绑定并响应用户的点击行为
        nativeResponse.registerViewForInteraction(view, new NativeResponse.AdInteractionListener() {

            @Override
            public void onAdUnionClick() {
            }

            // Impressions and clicks are reported from these interaction callbacks, not from the
            // click listeners set up further down.
            @Override
            public void onADExposed() {
                if(callback != null) {
                    callback.onAdImpression();
                }

                sendAdEvent(trackingParams, "impression", null);
            }

            @Override
            public void onAdClick() {
                if(callback != null) {
                    callback.onAdClicked();
                }

                sendAdEvent(trackingParams, "clicked", null);
            }

            @Override
            public void onADStatusChanged() {
            }

        });

        // All eleven candidate views are collected even if the layout lacks some of them; the null
        // check in the loop drops missing ids, so a custom layout need not contain them all.
        ArrayList<View> clickableViews = new ArrayList<>();

        // 可点击的元素按下面步骤添加
        clickableViews.add(view.findViewById(R.id.native_icon_image));
        clickableViews.add(view.findViewById(R.id.native_text));

        clickableViews.add(view.findViewById(R.id.native_title));
        clickableViews.add(view.findViewById(R.id.native_brand_name));

        clickableViews.add(view.findViewById(R.id.native_adlogo));

        clickableViews.add(view.findViewById(R.id.native_main_image));
        clickableViews.add(view.findViewById(R.id.videoview));
        clickableViews.add(view.findViewById(R.id.iv_main1));
        clickableViews.add(view.findViewById(R.id.iv_main2));
        clickableViews.add(view.findViewById(R.id.iv_main3));

        clickableViews.add(view.findViewById(R.id.tv_look));

        for (View c : clickableViews) {
            if (c != null) {
                c.setOnClickListener(nativeResponse::handleClick);
            }
        }

        return view;
    }

    /**
     * Returns false without building anything when cachedAd, its item or the container is null, or
     * when the ad is not a NativeAdHolder. Otherwise a fresh view is built from the holder with
     * the container's context on each call.
     */
    @Override
    public boolean showNative(CachedAd cachedAd, ViewGroup container, @Nullable Bundle params) {

        if(cachedAd == null || cachedAd.item == null || container == null)  {
            return false;
        }

        final Object obj = cachedAd.ad;
        if(!(obj instanceof NativeAdHolder)) {
            return false;
        }

        final NativeAdHolder adHolder = (NativeAdHolder) obj;
        final View view = buildNativeView(container.getContext(), adHolder, params);

        // The button animation below starts whether or not attachView succeeded.
        boolean success = AdReporter.attachView(view, container, cachedAd.item.isRewarded());

        View buttonView = view.findViewById(R.id.tv_look);
        if(buttonView != null) {
            //动画效果
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonView, "scaleX", 1.0f, 0.8f, 1.0f);
            // Each axis scales from 1.0 to 0.8 and back. setRepeatCount(2) plays this three times,
            // and the set's 800 ms duration applies to each run, so the pulse lasts about 2400 ms.
            scaleX.setRepeatCount(2);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonView, "scaleY", 1.0f, 0.8f, 1.0f);
            scaleY.setRepeatCount(2);
            AnimatorSet buttonAnim = new AnimatorSet();
            buttonAnim.playTogether(scaleX, scaleY);
            buttonAnim.setDuration(400 * 2);
            buttonAnim.setInterpolator(new FastOutLinearInInterpolator());
            buttonAnim.start();
        }

        return success;
    }

    @Override
    public boolean loadSplash(final String appKey, final String placementId, @Nullable final AdCallback callback) {

        final String requestId = generateUniqueId();
        final String[] trackingParams = buildAdParams(appKey, placementId, requestId, "splash");

        try {
            Context context = AdSdk.getContext();
            // The splash renders into this detached FrameLayout. It is handed over inside
            // SplashHolder and attached to a real container only in showSplash.
            FrameLayout container = new FrameLayout(context);
            // The one-element array lets the listener, which is created before the SplashAd, reach
            // the ad later. ad[0] is assigned before load(), so onADLoaded passes the real ad
            // rather than null.
            final SplashAd[] ad = new SplashAd[1];
            SplashListener listener = new SplashListener() {

                @Override
                public void onAdPresent() {
                    if(callback != null) {
                        callback.onAdImpression();
                    }

                    sendAdEvent(trackingParams, "impression", null);
                }

                @Override
                public void onAdClick() {
                    if(callback != null) {
                        callback.onAdClicked();
                    }

                    sendAdEvent(trackingParams, "clicked", null);
                }

                @Override
                public void onAdDismissed() {
                    if(callback != null) {
                        callback.onAdClose();
                    }

                    sendAdEvent(trackingParams, "close", null);
                }

                @Override
                public void onAdFailed(String error) {

                    if(callback != null) {
                        callback.onAdError(-1);
                    }

                    Bundle params = new Bundle();
                    params.putInt("code", -1);
                    params.putString("message", error);
                    sendAdEvent(trackingParams, "failed", params);
                }

                // Hands over a SplashHolder that pairs the ad with the detached container, since
                // showSplash must attach that container before calling show().
                @Override
                public void onADLoaded() {
                    if(callback != null) {
                        callback.onAdLoaded(new SplashHolder(ad[0], container), appKey, requestId);
                    }

                    sendAdEvent(trackingParams, "loaded", null);
                }

                // A landing-page close counts as completion here, whereas the loadNative listener
                // reports it as a close.
                @Override
                public void onLpClosed() {
                    if(callback != null) {
                        //落地页关闭
                        callback.onAdComplete();
                    }
                    sendAdEvent(trackingParams, "complete", null);
                }

            };

            SplashAd.setDisplayFlags(17);

            ad[0] = new SplashAd(AppContextHolder.currentActivity, container, listener, placementId, true, null, 4200, true, true);

            ad[0].load();

            sendAdEvent(trackingParams, "request", null);
            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Attaches the holder's container to the target container and then calls show(). The result of
     * attachView does not affect the return value, so any SplashHolder gives true, and the
     * activity argument is not used.
     */
    @Override
    public boolean showSplash(CachedAd cachedAd, ViewGroup container, AppCompatActivity activity) {

        Object adObject = cachedAd.ad;
        if(adObject instanceof SplashHolder) {
            SplashHolder holder = (SplashHolder)adObject;
            boolean rewarded = cachedAd.item.isRewarded();
            AdReporter.attachView(holder.container, container, rewarded);
            //开屏广告展示
            holder.splashAd.show();
            return true;
        }

        return false;
    }

    @Override
    public boolean loadInterstitial(final String appKey, final String placementId, final int w, final int h,  @Nullable final AdCallback callback) {
        final Context context = AdSdk.getContext();
        final String requestId = generateUniqueId();
        final String[] trackingParams = buildAdParams(appKey, placementId, requestId, "interstitial");
        try {

            final BaiduNativeManager feedAdManager = new BaiduNativeManager(context, placementId);
            // 非WIFI网络时不进行视频缓存: false; wifi网络自动缓存视频：true
            feedAdManager.setCacheVideoOnlyWifi(true);

            RequestParameters.Builder builder = new RequestParameters.Builder();
            builder.downloadAppConfirmPolicy(1);
            RequestParameters requestParameters = builder.build();

            // Loads through the same feed API as loadNative. The resulting NativeAdHolder is
            // displayed by showActivityAd through BaiduInterstitialActivity.
            feedAdManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    // 只取第一条广告
                    if (list != null && list.size() > 0) {
                        NativeAdHolder adHolder = new NativeAdHolder();
                        adHolder.trackingParams = trackingParams;
                        adHolder.callback = callback;
                        adHolder.response = list.get(0);
                        if(callback != null) {
                            callback.onAdLoaded(adHolder, appKey, requestId);
                        }

                        sendAdEvent(trackingParams, "loaded", null);
                    }
                }

                // Keeps only the enum name of the error, with no "code" entry, matching the
                // failure path of loadNative.
                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    String message = nativeErrorCode.name(); //error text
                    if(callback != null) {
                        callback.onAdError(-1);
                    }

                    Bundle params = new Bundle();
                    params.putString("message", message);
                    sendAdEvent(trackingParams, "failed", params);
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                // Sends a tracking event named "onLpClosed" and does not call callback.onAdClose,
                // unlike the matching callback in loadNative.
                @Override
                public void onLpClosed() {
                    sendAdEvent(trackingParams, "onLpClosed", null);
                }

                @Override
                public void onVideoDownloadFailed() {

                }
            });

            sendAdEvent(trackingParams, "request", null);
            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Passes the whole CachedAd to BaiduInterstitialActivity, which does the rendering; only a
     * NativeAdHolder qualifies, and any other object gives false.
     */
    @Override
    public boolean showActivityAd(CachedAd cachedAd, Activity activity) {
        if(cachedAd.ad instanceof NativeAdHolder) {
            BaiduInterstitialActivity.start(activity, cachedAd);
            return true;
        }

        return false;
    }

    /**
     * The SDK object needs the current activity. With none, this returns false before creating a
     * request id or sending any event.
     */
    @Override
    public boolean loadRewardedVideo(final String appKey, final String placementId, @Nullable final AdCallback callback) {

        Activity activity = AppContextHolder.currentActivity;

        if(activity == null) {
            return false;
        }

        final String requestId = generateUniqueId();
        final String[] trackingParams = buildAdParams(appKey, placementId, requestId, "rewarded_video");

        try {

            // ads[0] is assigned before load(), so onVideoDownloadSuccess passes the constructed
            // ad, not null, to onAdLoaded.
            final RewardVideoAd[] ads = new RewardVideoAd[1];
            RewardVideoAd.RewardVideoAdListener listener = new RewardVideoAd.RewardVideoAdListener() {

                @Override
                public void onAdShow() {
                    if(callback != null) {
                        callback.onAdImpression();
                    }

                    sendAdEvent(trackingParams, "impression", null);
                }

                // The float the SDK passes on close is ignored; only the close itself is
                // forwarded.
                @Override
                public void onAdClose(float v) {
                    if(callback != null) {
                        callback.onAdClose();
                    }

                    sendAdEvent(trackingParams, "close", null);
                }

                @Override
                public void onAdFailed(String message) {

                    if(callback != null) {
                        callback.onAdError(-1);
                    }

                    Bundle params = new Bundle();
                    params.putString("message", message);
                    sendAdEvent(trackingParams, "failed", params);
                }

                // The load is reported only once the video has downloaded, so a reported ad should
                // pass isReady() in showRewardedVideo.
                @Override
                public void onVideoDownloadSuccess() {

                    if(callback != null) {
                        callback.onAdLoaded(ads[0], appKey, requestId);
                    }

                    sendAdEvent(trackingParams, "loaded", null);
                }

                // Maps playback completion to onAdComplete and a "complete" event, kept separate
                // from the close report.
                @Override
                public void playCompletion() {

                    if(callback != null) {
                        callback.onAdComplete();
                    }

                    sendAdEvent(trackingParams, "complete", null);

                }

                @Override
                public void onAdClick() {
                    if(callback != null) {
                        callback.onAdClicked();
                    }

                    sendAdEvent(trackingParams, "clicked", null);
                }

                @Override
                public void onVideoDownloadFailed() {
                }
            };

            ads[0] = new RewardVideoAd(activity, placementId, listener);
            ads[0].load();
            sendAdEvent(trackingParams, "request", null);
            // Unlike the other load methods, the catch block does not return. A failure falls
            // through to the final return false after the stack trace is printed.
            return true;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Shows only a RewardVideoAd whose isReady() is true. An ad that is not ready, or any other
     * object type, gives false without showing anything.
     */
    @Override
    public boolean showRewardedVideo(CachedAd cachedAd, Activity activity) {

        if(cachedAd.ad instanceof RewardVideoAd) {
            RewardVideoAd ad = (RewardVideoAd) cachedAd.ad;
            if(ad.isReady()) {
                ad.show();
                return true;
            }
        }

        return false;
    }

    /**
     * Delegates to the inherited renderAd without any format check of its own.
     */
    @Override
    public boolean showInterstitial(CachedAd cachedAd, ViewGroup container) {
        return renderAd(cachedAd, container);
    }

    @Override
    public String getName() {
        return "baidu_ad";
    }

}
