/*
 * Loads ads through platform adapters into a per-config cache and later shows them from it,
 * reporting each load, impression, show, click, close and error to registered AdListener
 * observers. Configs come from JSON and are looked up by string key; an item's placement id picks
 * the adapter and its template id picks the load or show call. requestShow starts loads until
 * cached plus in-flight ads reach the config's cache limit, and LoadCallback stores each loaded ad
 * or moves on to the config's next item after an error. showInContainer and showFullscreen consume
 * the oldest cached ad, and timers for expiry and stalled loads run on the main looper.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.core.im.CMObserverIntelligence;
import cm.tt.cmmediationchina.view.TransparentActivity;

import common.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Observer list handling comes from CMObserverIntelligence; notifyListeners is what each callback
 * uses to fan an event out to every AdListener.
 */
public class AdCacheManager extends CMObserverIntelligence<AdListener> implements AdManager {

    /**
     * Adapters keyed by their own getName(); an AdItem's placement id must equal one of these
     * names or its load and show calls return false.
     */
    public Map<String, AdPlatform> adapters = null;
    /**
     * Replaced as a whole by updateConfig, so only keys from the latest JSON can be found by
     * getConfig.
     */
    public Map<String, AdConfig> configs = null;
    /**
     * Loaded ads per config in arrival order: LoadCallback appends at the end and the show paths
     * remove index 0, so the oldest ad is shown first.
     */
    public Map<AdConfig, List<CachedAd>> cachedAds = null;
    /**
     * Loads in flight per config, despite the name: raised in requestShow on each started load and
     * lowered on load success, on a final error or by the 10 s timer, never below zero.
     */
    public Map<AdConfig, Integer> showingCounts = null;
    /**
     * Maps a per-request scene key to the index of the next config item to try; the entry lives
     * only while that request is in flight.
     */
    public Map<String, Integer> requestCounts = null;
    public Handler mainHandler;

    /**
     * Checked by requestShow and showInterstitial only; the cache-based show methods still work
     * while this is false.
     */
    public boolean enabled = true;
    /**
     * Set by showFullscreen to the config key it was given, not to the scene argument; getScene
     * returns it.
     */
    public String currentScene;

    public AdCacheManager() {
        initCaches();
    }

    /**
     * adapters must exist before initAdapters fills it, which is why it is created first; the
     * constructor calls this once.
     */
    public final void initCaches() {
        adapters = new HashMap<>();
        initAdapters();
        configs = new HashMap<>();
        cachedAds = new HashMap<>();
        requestCounts = new HashMap<>();
        showingCounts = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Counts both in-flight loads and ready ads, so requestShow stops starting loads once pending
     * plus cached reach the limit; a null config counts as 0.
     */
    public final int getCachedCount(AdConfig config) {
        if (config == null) {
            return 0;
        }
        int count = 0;
        if (showingCounts.containsKey(config)) {
            count = showingCounts.get(config);
        }

        if (cachedAds.containsKey(config)) {
            List<CachedAd> caches = cachedAds.get(config);
            if (caches != null) {
                count += caches.size();
            }
        }
        return count;
    }

    @Override
    public String getScene() {
        return currentScene;
    }

    /**
     * Cuts at the last "_" only when the id contains "-", so "banner_3-2" becomes "banner" while
     * "native_banner" stays whole and still matches its switch case.
     */
    public final String stripSuffix(String templateId) {
        if (!TextUtils.isEmpty(templateId) && templateId.contains("-")) {
            templateId = templateId.substring(0, templateId.lastIndexOf("_"));
        }
        return templateId;
    }

    /**
     * Despite the name this starts a load, not a display: it picks the item at the scene key's
     * current index, derives the size, and calls the adapter's load method for the template type.
     * Returns false when the scene key is unknown, the item is missing or has no request id, or no
     * adapter matches. LoadCallback.onAdError calls it again with the same scene key to move to
     * the next item.
     */
    public final boolean showAd(AdConfig config, String sceneKey, int width, int height, Object extra) {

        AdItem item;
        String templateId;
        boolean showResult;
        Context context;
        int time;

        // The scene key must have been registered by requestShow or be still held by a retrying
        // LoadCallback; removed keys end the chain here.
        if(config == null || TextUtils.isEmpty(sceneKey) || !requestCounts.containsKey(sceneKey)) {
            return false;
        } else {
            Integer requestCountInteger = requestCounts.get(sceneKey);
            if(requestCountInteger == null) {
                return false;
            } else {
                // The stored count is the position in the config's item list, so the first call
                // for a key tries item 0, a retry item 1, and so on.
                item = config.getItem(requestCountInteger);
                if(item == null || TextUtils.isEmpty(item.getRequestId())) {
                    return false;
                } else {
                    showResult = false;
                    templateId = item.getTemplateId();
                    // A template id with a "_1-1", "_2-3" or "_3-2" suffix sets the height from the width.
                    if(!TextUtils.isEmpty(templateId) && templateId.contains("-")) {
                        time = templateId.lastIndexOf("_");
                        context = AdSdk.getContext();
                        // For ratio templates the caller's width is ignored and replaced by five
                        // sixths of the screen width, converted from pixels to dp.
                        width = ScreenUtils.pxToDp(context, (ScreenUtils.getScreenWidth(context) * 5.0F) / 6.0F);
                        if(time > 0 && time < templateId.length()) {
                            String ratioStr = templateId.substring(time + 1);
                            byte predict = -1;
                            // The hash code narrows the suffix to one candidate and equals
                            // confirms it; any other suffix leaves predict at -1 and the height as
                            // passed in.
                            switch(ratioStr.hashCode()) {
                                case 48533:
                                    if(ratioStr.equals("1-1")) {
                                        predict = 0;
                                    }
                                    break;
                                case 49496:
                                    if(ratioStr.equals("2-3")) {
                                        predict = 1;
                                    }
                                    break;
                                case 50456:
                                    if(ratioStr.equals("3-2")) {
                                        predict = 2;
                                    }
                                default:
                            }

                            // With a derived width of 300 dp: "1-1" gives 300 high, "2-3" gives
                            // 450 (300 × 1.5), "3-2" gives 200 (300 × 2 / 3).
                            switch(predict) {
                                case 0:
                                    height = width;
                                    break;
                                case 1:
                                    height = (int)((float)width * 1.5F);
                                    break;
                                case 2:
                                    height = (int)((float)width * 2.0F / 3.0F);
                                    break;
                                default:
                            }
                            // Drops the ratio suffix so "native_2-3" matches the plain "native"
                            // case below; this runs even when the suffix matched no ratio.
                            templateId = templateId.substring(0, time);
                        }
                    }

                    // Advanced before the adapter lookup and the load, so a later retry through
                    // onAdError starts from the following item even when this one fails.
                    requestCountInteger = Integer.valueOf(requestCountInteger + 1);
                    requestCounts.put(sceneKey, requestCountInteger);
                    // A missing adapter returns false with the index already advanced, leaving the
                    // scene key in requestCounts.
                    AdPlatform adapter = adapters.get(item.getPlacementId());
                    if(adapter == null) {
                        return false;
                    } else {
                        if(AppContextHolder.currentActivity == null) {
                            TransparentActivity.start(AdSdk.getContext());
                        }

                        // One callback carries the request's config, item, scene key, size and
                        // extra into the load result; the interstitial, half interstitial and draw
                        // ad calls below build their own copy with the same values.
                        LoadCallback callback = new LoadCallback(config, item, sceneKey, width, height, extra);
                        int adType = -1;

                        // Template ids without a case here leave adType at -1, so no load call
                        // runs and the method returns false.
                        switch(templateId) {
                            case "splash":
                                adType = 0;
                                break;
                            case "banner":
                                adType = 1;
                                break;
                            case "native":
                                adType = 2;
                                break;
                            case "native2":
                                adType = 3;
                                break;
                            case "interstitial":
                                adType = 4;
                                break;
                            case "h_interstitial":
                                adType = 5;
                                break;
                            case "rewarded_video":
                                adType = 6;
                                break;
                            case "fullscreen_video":
                                adType = 7;
                                break;
                            case "nativevertical_video":
                                adType = 8;
                                break;
                            case "custom_splash":
                                adType = 9;
                                break;
                            case "custom_native":
                                adType = 10;
                                break;
                            case "fox_wall":
                                adType = 11;
                                break;
                            case "fox_wall2":
                                adType = 12;
                                break;
                            case "native_banner":
                                adType = 13;
                                break;
                            case "draw_ad":
                                adType = 14;
                                break;
                            default:
                        }

                        // Banner and native banner also pass the item's style type, banner passes
                        // its slot id too, and native banner passes false as an extra flag;
                        // full-screen and splash types get no size.
                        switch(adType) {
                            case 0:
                                showResult = adapter.loadSplash(config.getConfigId(), item.getRequestId(), callback);
                                break;
                            case 1:
                                showResult = adapter.loadBanner(config.getConfigId(), item.getRequestId(), item.getStyleType(), item.getSlotId(), width, height, callback);
                                break;
                            case 2:
                                showResult = adapter.loadNative(config.getConfigId(), item.getRequestId(), width, height, callback);
                                break;
                            case 3:
                                showResult = adapter.loadNative2(config.getConfigId(), item.getRequestId(), width, height, callback);
                                break;
                            case 4:
                                showResult = adapter.loadInterstitial(config.getConfigId(), item.getRequestId(), width, height, new LoadCallback(config, item, sceneKey, width, height, extra));
                                break;
                            case 5:
                                showResult = adapter.loadHalfInterstitial(config.getConfigId(), item.getRequestId(), width, height, new LoadCallback(config, item, sceneKey, width, height, extra));
                                break;
                            case 6:
                                showResult = adapter.loadRewardedVideo(config.getConfigId(), item.getRequestId(), callback);
                                break;
                            case 7:
                                showResult = adapter.loadFullscreenVideo(config.getConfigId(), item.getRequestId(), callback);
                                break;
                            case 8:
                                showResult = adapter.loadVerticalVideo(config.getConfigId(), item.getRequestId(), callback);
                                break;
                            case 9:
                                showResult = adapter.loadCustomSplash(config.getConfigId(), item.getRequestId(), callback);
                                break;
                            case 10:
                                showResult = adapter.loadCustomNative(config.getConfigId(), item.getRequestId(), callback);
                                break;
                            case 11:
                                showResult = adapter.loadFoxWall(config.getConfigId(), item.getRequestId(), callback);
                                break;
                            case 12:
                                showResult = adapter.loadFoxWall2(config.getConfigId(), item.getRequestId(), item.getStyleType(), callback);
                                break;
                            case 13:
                                showResult = adapter.loadNativeBanner(config.getConfigId(), item.getRequestId(), item.getStyleType(), false, callback);
                                break;
                            case 14:
                                showResult = adapter.loadDrawAd(config.getConfigId(), item.getRequestId(), width, height, new LoadCallback(config, item, sceneKey, width, height, extra));
                                break;
                            default:
                        }
                    }
                }
            }
        }
        // This only says whether the adapter accepted the load request; the ad itself arrives
        // later through the LoadCallback.
        return showResult;
    }

    @Override
    public boolean showScene(String key, String scene, int width, int height) {
        return requestShow(key, scene, width, height, null);
    }

    /**
     * Entry point for the showScene, showWithExtra and showDefault wrappers. It refuses while the
     * class is disabled, the scene is not in the config, or any load is still in flight for this
     * config, then starts loads to fill the cache. Returns true if at least one load was accepted.
     */
    public boolean requestShow(String key, String scene, int width, int height, Object extra) {

        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(scene) || !enabled) {
            return false;
        } else {
            AdConfig config = getConfig(key);
            if (config == null) {
                return false;
            } else if (!config.hasScene(scene)) {
                return false;
            } else if(showingCounts.containsKey(config) && showingCounts.get(config).intValue() > 0) {
                return false;
            } else {
                // Called before counting, so the counting and item lookups below work on the
                // config as refreshed.
                config.refresh();

                int cachedSize = getCachedCount(config);
                boolean showResult = false;

                // The counter rises on every pass, accepted or not, so the loop runs at most
                // cacheLimit minus the starting count times. Example: limit 3 with one cached ad
                // gives passes at counts 1 and 2, so two loads.
                while(true) {
                    if(cachedSize >= config.getCacheLimit()) {
                        return showResult;
                    }

                    // Adding the pass count to the clock gives distinct keys within one
                    // millisecond: key "home" at time 5000 gives "home5000", then "home5001".
                    String sceneKey = key + (System.currentTimeMillis() + (long)cachedSize);
                    requestCounts.put(sceneKey, Integer.valueOf(0));
                    // A refused load leaves its scene key in requestCounts and does not raise the
                    // in-flight count.
                    if(showAd(config, sceneKey, width, height, extra)) {
                        if(showingCounts.containsKey(config)) {
                            showingCounts.put(config, Integer.valueOf(showingCounts.get(config).intValue() + 1));
                        } else {
                            showingCounts.put(config, Integer.valueOf(1));
                        }

                        showResult = true;
                        // Releases the in-flight slot after 10 s if the load has not reported
                        // back by then (its scene key is still held), so requestShow is not
                        // blocked for good.
                        mainHandler.postDelayed(() -> {

                            Integer showingCount = showingCounts.get(config);
                            // A held scene key means neither onAdLoaded nor a final onAdError has
                            // run for this request, since both remove it.
                            if (requestCounts.containsKey(sceneKey) && showingCount != null && showingCount > 0) {
                                showingCounts.put(config, showingCount - 1);
                            }
                        }, 10000L);
                    }
                    // Counts this pass as if it filled a slot, whether or not the load was
                    // accepted.
                    ++cachedSize;
                }
            }
        }
    }

    @Override
    public boolean showInto(String key, ViewGroup container) {
        return showBanner(key, container, null);
    }

    /**
     * Passes a null activity, which only the splash show call receives.
     */
    public boolean showBanner(String sceneKey, ViewGroup container, Bundle extra) {
        return showInContainer(sceneKey, container, extra, null);
    }

    /**
     * Takes the oldest cached ad for the key and hands it to the adapter's show method for its
     * template type. Fails with a logged reason when the key, container, config, cache, item,
     * platform or adapter is missing. Any exception from the adapter is caught and logged with its
     * message, and the result stays false.
     */
    @Override
    public boolean showInContainer(String key, ViewGroup container, Bundle extra, AppCompatActivity activity) {

        if(!TextUtils.isEmpty(key) && container != null) {
            AdConfig config = getConfig(key);
            if(config == null) {
                AdLog.log(key, false, "key config is null");
                return false;
            } else {
                List<CachedAd> caches = cachedAds.get(config);
                if(caches != null && !caches.isEmpty()) {
                    // Removed before the item and adapter checks, so an ad that then fails those
                    // checks is dropped from the cache rather than kept.
                    CachedAd cached = caches.remove(0);
                    if(cached != null) {
                        AdItem adItem = cached.item;
                        if(adItem != null) {
                            String platform = adItem.getPlacementId();
                            if(TextUtils.isEmpty(platform)) {
                                AdLog.log(key, false, "platform is null");
                                return false;
                            } else {
                                AdPlatform adapter = adapters.get(platform);
                                if (adapter == null) {
                                    AdLog.log(key, false, "dont support this platform :" + platform);
                                    return false;
                                } else {
                                    boolean result = false;
                                    String templateId = cached.item.getTemplateId();
                                    String errMsg = "";
                                    try {
                                        byte predict = -1;

                                        // Only the types listed here can be shown in a container;
                                        // video and half interstitial ids fall through and return
                                        // false.
                                        switch (stripSuffix(templateId)) {
                                            case "splash":
                                                predict = 0;
                                                break;
                                            case "banner":
                                                predict = 1;
                                                break;
                                            case "fox_wall":
                                                predict = 2;
                                                break;
                                            case "fox_wall2":
                                                predict = 3;
                                                break;
                                            case "native":
                                                predict = 4;
                                                break;
                                            case "native2":
                                                predict = 5;
                                                break;
                                            case "nativevertical_video":
                                                predict = 6;
                                                break;
                                            case "interstitial":
                                                predict = 7;
                                                break;
                                            case "custom_splash":
                                                predict = 8;
                                                break;
                                            case "custom_native":
                                                predict = 9;
                                                break;
                                            case "native_banner":
                                                predict = 10;
                                                break;
                                            case "draw_ad":
                                                predict = 11;
                                                break;
                                            default:
                                        }

                                        switch (predict) {
                                            case 0:
                                                result = adapter.showSplash(cached, container, activity);
                                                break;
                                            case 1:
                                                result = adapter.showBanner(cached, container);
                                                break;
                                            case 2:
                                                result = adapter.showFoxWall(cached, container);
                                                break;
                                            case 3:
                                                result = adapter.showFoxWall2(cached, container);
                                                break;
                                            case 4:
                                            // Both native template types use the same adapter
                                            // call, the only ones besides native banner to receive
                                            // the Bundle.
                                            case 5:
                                                result = adapter.showNative(cached, container, extra);
                                                break;
                                            case 6:
                                                result = adapter.showVerticalVideo(cached, container);
                                                break;
                                            case 7:
                                                result = adapter.showInterstitial(cached, container);
                                                break;
                                            case 8:
                                                result = adapter.showCustomSplash(cached, container);
                                                break;
                                            case 9:
                                                result = adapter.showCustomNative(cached, container);
                                                break;
                                            case 10:
                                                result = adapter.showNativeBanner(cached, container, extra);
                                                break;
                                            case 11:
                                                result = adapter.showDrawAd(cached, container);
                                        }
                                    } catch (Exception exception) {
                                        errMsg = exception.getMessage();
                                    }

                                    AdLog.logDetail(key, result, "detail result", platform, templateId, errMsg);
                                    return result;
                                }
                            }
                        }
                    }

                    // Reached when the removed entry or its item was null; that entry has already
                    // left the cache.
                    AdLog.log(key, false, "ad item is null");
                    return false;
                } else {
                    AdLog.log(key, false, "no cache");
                    return false;
                }
            }
        } else {
            AdLog.log(key, false, "key or container is null");
            return false;
        }
    }

    /**
     * Activity-based counterpart of showInContainer: checks that the config supports the scene,
     * takes the oldest cached ad, and chooses an activity show call from the template. Unlisted
     * template types return false after consuming the ad.
     */
    @Override
    public boolean showFullscreen(Activity activity, String key, String scene) {
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(scene)) {
            AdConfig config = getConfig(key);
            if(config == null) {
                AdLog.log(key, false, "key config is null");
                return false;
            } else if(!config.hasScene(scene)) {
                AdLog.log(key, false, "dont support scene:" + scene);
                return false;
            } else {
                List<CachedAd> caches = cachedAds.get(config);
                if(caches != null && !caches.isEmpty()) {
                    CachedAd cached = caches.remove(0);
                    if(cached != null) {
                        AdItem adItem = cached.item;
                        if(adItem != null) {
                            String key2 = adItem.getPlacementId();
                            if(TextUtils.isEmpty(key2)) {
                                AdLog.log(key, false, "platform is null");
                                return false;
                            } else {
                                AdPlatform adapter = adapters.get(key2);
                                if(adapter == null) {
                                    AdLog.log(key, false, "dont support this platform :" + key2);
                                    return false;
                                } else {
                                    // Stored before the show call so getScene can report it to
                                    // code running during the display.
                                    this.currentScene = key;
                                    boolean result = false;
                                    String templateId = cached.item.getTemplateId();
                                    String baseTemplateId = this.stripSuffix(templateId);
                                    String errMsg = "";

                                    try {
                                        byte predict = -1;
                                        switch(baseTemplateId) {
                                            case "native":
                                                predict = 0;
                                                break;
                                            case "interstitial":
                                                predict = 1;
                                                break;
                                            case "custom_native":
                                                predict = 2;
                                                break;
                                            case "h_interstitial":
                                                predict = 3;
                                                break;
                                            case "rewarded_video":
                                                predict = 4;
                                                break;
                                            case "fullscreen_video":
                                                predict = 5;
                                                break;
                                            case "nativevertical_video":
                                                predict = 6;
                                                break;
                                            default:
                                        }

                                        // Native, interstitial and custom native ads share the
                                        // generic activity call; each video type has its own.
                                        switch(predict) {
                                            case 0:
                                            case 1:
                                            case 2:
                                                result = adapter.showActivityAd(cached, activity);
                                                break;
                                            case 3:
                                                result = adapter.showHalfInterstitial(cached, activity);
                                                break;
                                            case 4:
                                                result = adapter.showRewardedVideo(cached, activity);
                                                break;
                                            case 5:
                                                result = adapter.showFullscreenVideo(cached, activity);
                                                break;
                                            case 6:
                                                result = adapter.showVerticalVideoActivity(cached, activity);
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                        errMsg = exception.getMessage();
                                    }

                                    AdLog.logDetail(key, result, "detail result", key2, templateId, errMsg);
                                    return result;
                                }
                            }
                        }
                    }

                    AdLog.log(key, false, "ad item is null");
                    return false;
                } else {
                    AdLog.log(key, false, "no cache");
                    return false;
                }
            }
        } else {
            AdLog.log(key, false, "key or container is null");
            return false;
        }
    }

    /**
     * Every top-level key except "ids" and empty keys is parsed as a config and stored under that
     * key, which is also written into the config. Keys that fail to parse are skipped; the result
     * is true for any non-null object, even if nothing was stored.
     */
    public boolean loadConfigs(JSONObject json) {
        if(json == null) {
            return false;
        } else {
            Iterator<String> keys = json.keys();

            while(keys.hasNext()) {
                String key = keys.next();
                if(!TextUtils.isEmpty(key) && !"ids".equals(key)) {
                    ConfigItem configItem = (ConfigItem) JsonUtil.parseObject(json, key, AdConfig.class, ConfigItem.class);
                    if(configItem == null) {
                        continue;
                    }

                    configItem.setKey(key);
                    // A repeated key overwrites the earlier config; the map is not cleared here,
                    // so this alone only adds or replaces entries.
                    configs.put(key, configItem);
                }
            }
            return true;
        }
    }

    @Override
    public void updateConfig(JSONObject config) {
        if(config != null) {
            configs = new HashMap<>();
            loadConfigs(config);
        }
    }

    @Override
    public String getAdId(String key) {

        String adId = "";
        try {
            AdConfig config = getConfig(key);
            if (config != null) {
                AdItem item = config.getItem(0);
                if (item != null) {
                    adId = item.getRequestId();
                }
            }
        } catch (Exception exception) {

        }

        return adId;
    }

    @Override
    public boolean showInterstitial(Activity activity, String key) {

        if(!TextUtils.isEmpty(key) && enabled) {
            AdConfig config = getConfig(key);
            if (config == null) {
                return false;
            }

            // A fresh key with index 0 is put right before it is read, so the item fetched below
            // is item 0.
            String sceneKey = key + System.currentTimeMillis();
            requestCounts.put(sceneKey, 0);
            if (!TextUtils.isEmpty(sceneKey) && requestCounts.containsKey(sceneKey)) {
                Integer requestCountInteger = requestCounts.get(sceneKey);
                if (requestCountInteger == null) {
                    return false;
                }

                config.refresh();
                AdItem item = config.getItem(requestCountInteger);
                if (item == null) {
                    return false;
                }

                requestCountInteger++;
                requestCounts.put(sceneKey, requestCountInteger);
                AdPlatform adapter = adapters.get(item.getPlacementId());
                if (adapter == null) {
                    return false;
                }
                if ("tuia_interstitial".equals(item.getTemplateId())) {
                    return adapter.showTuiaInterstitial(activity, key, item.getRequestId(), new AdCallback() {

                        @Override
                        public void onAdLoaded(Object ad, String source, String requestId, long invalidTime) {

                        }

                        @Override
                        public void onAdImpression() {

                            notifyListeners(adListener -> {

                                adListener.onAdImpression(config, null);
                            });
                        }

                        @Override
                        public void onAdShow() {

                            notifyListeners(adListener -> {

                                adListener.onAdShown(config, null);
                            });
                        }

                        @Override
                        public void onAdError(int errorCode) {

                            requestCounts.remove(sceneKey);
                            Integer showingCount = showingCounts.get(config);
                            if (showingCount != null && showingCount > 0) {
                                showingCounts.put(config, showingCount - 1);
                            }
                            notifyListeners(adListener -> {

                                adListener.onAdError(config, errorCode, null);
                            });
                        }

                        @Override
                        public void onAdClicked() {

                            notifyListeners(adListener -> {

                                adListener.onAdClicked(config, null);
                            });
                        }

                        @Override
                        public void onAdClose() {

                            notifyListeners(adListener -> {

                                adListener.onAdClose(config, null);
                            });
                        }
                    });
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean clearAds(String key) {
        if(TextUtils.isEmpty(key)) {
            return false;
        } else {
            return recycleAds(cachedAds.get(getConfig(key)));
        }
    }

    /**
     * Hands each cached ad with a known platform adapter to that adapter's recycle call; entries
     * with a null item, empty placement or unknown adapter are skipped without recycling.
     */
    public final boolean recycleAds(List<CachedAd> caches) {
        if(caches == null) {
            return false;
        } else {
            Iterator<CachedAd> ads = caches.iterator();

            while(ads.hasNext()) {
                CachedAd cached = ads.next();
                if(cached != null) {
                    AdItem adItem = cached.item;
                    if(adItem != null) {
                        String key = adItem.getPlacementId();
                        if(TextUtils.isEmpty(key)) {
                            continue;
                        }

                        AdPlatform adapter = adapters.get(key);
                        if(adapter == null) {
                            continue;
                        }
                        adapter.recycle(cached);
                    }
                }
            }
            // The list is emptied but stays in cachedAds, so later loads for the config append to
            // the same list.
            caches.clear();
            return true;
        }
    }

    /**
     * Builds one adapter per class the SDK reports, through the SDK's factory.
     */
    public final void initAdapters() {
        AdSdk sdk = AdSdk.getInstance();
        Class<?>[] classes = sdk.getAdapterClasses();
        int length = classes.length;

        for(int i = 0; i < length; i++) {
            Class<?> adapter = classes[i];
            AdPlatform temp = sdk.createAdapter(AdPlatform.class, adapter);
            // Two adapters reporting the same name leave only the later one in the map.
            adapters.put(temp.getName(), temp);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean hasCache(String key) {
        if(TextUtils.isEmpty(key)) {
            return false;
        } else {
            AdConfig config = getConfig(key);
            if (config == null) {
                return false;
            }

            List<CachedAd> caches = cachedAds.get(config);
            return caches != null && !caches.isEmpty();
        }
    }

    /**
     * An empty or null key yields null without touching the map.
     */
    public final AdConfig getConfig(String key) {
        return TextUtils.isEmpty(key)?null:configs.get(key);
    }

    @Override
    public boolean isShowing(String key) {
        if(TextUtils.isEmpty(key)) {
            return false;
        } else {
            AdConfig config = getConfig(key);
            return config == null?false:(!showingCounts.containsKey(config)?false:showingCounts.get(config).intValue() > 0);
        }
    }

    @Override
    public JSONObject getExtraInfo() {
        return null;
    }

    @Override
    public boolean showWithExtra(String key, String scene, Object extra) {
        Context context = AdSdk.getContext();
        return requestShow(key, scene, ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context)), 0, extra);
    }

    @Override
    public boolean showDefault(String key, String scene) {
        Context context = AdSdk.getContext();
        return requestShow(key, scene, ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context)), 0, null);
    }

    /**
     * One instance per load request. It stores the ad on success and retries down the item list on
     * error, keeping requestCounts and showingCounts in step with the request's state.
     */
    public class LoadCallback implements AdCallback {

        public AdConfig config = null;
        public AdItem item = null;
        public String sceneKey = null;
        public Object extra = null;
        public int width;
        public int height;

        public LoadCallback(AdConfig config, AdItem item, String sceneKey, int width, int height, Object extra) {
            this.config = config;
            this.item = item;
            this.sceneKey = sceneKey;
            this.width = width;
            this.height = height;
            this.extra = extra;
        }

        @Override
        public void onAdLoaded(Object ad, String source, String requestId, long invalidTime) {

            if(ad != null) {
                List<CachedAd> caches;
                if (cachedAds.containsKey(config)) {
                    caches = cachedAds.get(config);
                } else {
                    caches = new ArrayList<>();
                    cachedAds.put(config, caches);
                }
                CachedAd cachedAd = new CachedAd(item, ad, source, requestId);
                caches.add(cachedAd);
                removeDelayed(invalidTime, caches, cachedAd);
                // Dropping the key makes the pending 10 s timer in requestShow do nothing, so the
                // in-flight count is not lowered twice.
                requestCounts.remove(sceneKey);

                Integer showingCount = showingCounts.get(config);
                if (showingCount != null && showingCount > 0) {
                    showingCounts.put(config, showingCount - 1);
                }
            }
            notifyListeners((adListener -> {
                adListener.onAdLoaded(config, this.extra);
            }));
        }

        @Override
        public void onAdImpression() {

            notifyListeners((adListener -> {
                adListener.onAdImpression(config, this.extra);
            }));
        }

        @Override
        public void onAdShow() {

            notifyListeners((adListener -> {
                adListener.onAdShown(config, this.extra);
            }));
        }

        @Override
        public void onAdError(int errCode) {

            // A successful retry keeps the scene key and in-flight count and tells no listener
            // about this error.
            if(showAd(config, sceneKey, width, height, extra)) {
                return;
            }

            // Only the final failure releases the key and the in-flight slot and reports the error
            // code to listeners.
            requestCounts.remove(sceneKey);

            Integer showingCount = showingCounts.get(config);
            if (showingCount != null && showingCount > 0) {
                showingCounts.put(config, showingCount - 1);
            }

            notifyListeners((adListener -> {
                adListener.onAdError(config, errCode, this.extra);
            }));
        }

        @Override
        public void onAdClicked() {

            notifyListeners((adListener -> {
                adListener.onAdClicked(config, this.extra);
            }));
        }

        @Override
        public void onAdClose() {

            notifyListeners((adListener -> {
                adListener.onAdClose(config, this.extra);
            }));
        }

        /**
         * Removes this exact ad from the list after invalidTime milliseconds on the main thread;
         * zero or negative means the ad never expires.
         */
        public final void removeDelayed(long invalidTime, List<CachedAd> caches, CachedAd cachedAd) {
            if(invalidTime <= 0) {
                return;
            }
            mainHandler.postDelayed(() -> {
                try {
                    // If the ad was already shown or recycled, remove finds nothing and the list
                    // stays unchanged.
                    caches.remove(cachedAd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, invalidTime);
        }
    }
}
