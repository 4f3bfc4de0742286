/*
 * Provides a default AdPlatform whose show hooks wrap a CachedAd's AdRequest in a view and attach
 * it to a root ViewGroup through AdReporter, and whose reporting helpers send analytics events.
 * The rendering paths are: showInterstitial goes to renderAdInternal, showFoxWall goes to
 * renderNativeAd and then createAdView and AdHelper, and renderAd goes to the abstract showNative.
 * Half-interstitial loading and showing are handed to AdHelper with this renderer passed in. For
 * events, buildAdParams packs four values that sendAdEvent and sendAdEventWithId unpack by
 * position into AdReporter.buildEvent, and then report under getName().
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import org.json.JSONObject;

/**
 * Base renderer whose event hooks all return false by default. Subclasses override only the
 * callbacks they handle and must implement showNative.
 */
public abstract class AbstractAdRenderer implements AdPlatform {

    /**
     * Renders nothing by default. showInterstitial delegates here without extras, so it reports false
     * unless a subclass overrides this.
     */
    public boolean renderAdInternal(CachedAd cachedAd, ViewGroup rootView, @Nullable Bundle extras) {
        return false;
    }

    @Override
    public boolean showInterstitial(CachedAd cachedAd, ViewGroup rootView) {
        return renderAdInternal(cachedAd, rootView, null);
    }

    /**
     * Returns false when the cached ad is not an AdRequest. Otherwise it wraps the request and
     * extras in an AdContainerLayout and returns whatever the attach reports.
     */
    @Override
    public boolean showNativeBanner(CachedAd cachedAd, ViewGroup rootView, @Nullable Bundle extras) {
        if (cachedAd.ad instanceof AdRequest) {
            final AdRequest adRequest = (AdRequest) cachedAd.ad;

            final AdContainerLayout layout = new AdContainerLayout(rootView.getContext(), adRequest, extras);
            // Unlike renderNativeAd, the item is not null-checked here, so it must be set on
            // every ad passed in.
            return AdReporter.attachView(layout, rootView, cachedAd.item.isRewarded());
        } else {
            return false;
        }
    }

    /**
     * Passes this renderer to AdHelper, so overriding this method changes the view that
     * renderNativeAd builds.
     */
    @Override
    @Nullable
    public AdViewHolder createAdView(@NonNull Context context, @Nullable Bundle extras,
            @NonNull AdRequest request) {
        return AdHelper.createAdView(this, context, extras, request);
    }

    /**
     * Works like showNativeBanner but always passes null extras to the layout.
     */
    @Override
    public boolean showFoxWall2(CachedAd cachedAd, ViewGroup rootView) {
        if (cachedAd.ad instanceof AdRequest) {
            final AdRequest adRequest = (AdRequest) cachedAd.ad;

            final AdContainerLayout layout = new AdContainerLayout(rootView.getContext(), adRequest, null);
            return AdReporter.attachView(layout, rootView, cachedAd.item.isRewarded());
        } else {
            return false;
        }
    }

    /**
     * Takes the view-holder path through renderNativeAd, not the AdContainerLayout path used by
     * showFoxWall2.
     */
    @Override
    public boolean showFoxWall(CachedAd cachedAd, ViewGroup rootView) {
        return renderNativeAd(cachedAd, rootView);
    }

    @Override
    public abstract boolean showNative(CachedAd cachedAd, ViewGroup rootView, @Nullable Bundle extras);

    /**
     * Calls the subclass's showNative with no extras.
     */
    public boolean renderAd(CachedAd cachedAd, ViewGroup rootView) {
        return showNative(cachedAd, rootView, null);
    }

    /**
     * Returns false for a null ad, a non-AdRequest ad, or a null view holder. The holder is loaded
     * before its view is attached to rootView.
     */
    public boolean renderNativeAd(@Nullable CachedAd cachedAd, ViewGroup rootView) {
        if (null == cachedAd)
            return false;

        if (cachedAd.ad instanceof AdRequest) {
            final AdRequest adRequest = (AdRequest) cachedAd.ad;

            final AdViewHolder viewHolder = createAdView(rootView.getContext(), null, adRequest);
            if (null != viewHolder) {
                viewHolder.load();

                // A missing item is treated as not rewarded.
                return AdReporter.attachView(viewHolder.getView(), rootView,
                        cachedAd.item != null ? cachedAd.item.isRewarded() : false);
            }
        }

        return false;
    }

    @Override
    public boolean loadCustomNative(String source, String slotId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadVerticalVideo(String source, String slotId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showBanner(CachedAd cachedAd, ViewGroup rootView) {
        return false;
    }

    @Override
    public boolean loadCustomSplash(String source, String slotId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadFoxWall2(String source, String slotId, int style, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showFullscreenVideo(CachedAd cachedAd, Activity activity) {
        return false;
    }

    /**
     * Hands off to AdHelper, passing this renderer, instead of returning false like the other show
     * hooks.
     */
    @Override
    public boolean showHalfInterstitial(CachedAd cachedAd, Activity activity) {
        return AdHelper.showHalfInterstitial(this, cachedAd, activity);
    }

    @Override
    public boolean showVerticalVideoActivity(CachedAd cachedAd, Activity activity) {
        return false;
    }

    @Override
    public boolean showVerticalVideo(CachedAd cachedAd, ViewGroup rootView) {
        return false;
    }

    @Override
    public boolean loadDrawAd(String source, String slotId, int width, int height,
            AdCallback callback) {
        return false;
    }

    @Override
    public boolean showCustomSplash(CachedAd cachedAd, ViewGroup rootView) {
        return false;
    }

    @Override
    public boolean showDrawAd(CachedAd cachedAd, ViewGroup rootView) {
        return false;
    }

    @Override
    public boolean showCustomNative(CachedAd cachedAd, ViewGroup rootView) {
        return false;
    }

    @Override
    public boolean loadNative2(String source, String slotId, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadNativeBanner(String source, String slotId, int style, boolean refresh, AdCallback callback) {
        return false;
    }

    /**
     * Like showHalfInterstitial, the load is handed to AdHelper along with this renderer.
     */
    @Override
    public boolean loadHalfInterstitial(String source, String slotId, int width, int height, AdCallback callback) {
        return AdHelper.loadHalfInterstitial(this, source, slotId, width, height, callback);
    }

    @Override
    public boolean showTuiaInterstitial(Activity activity, String key, String slotId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadBanner(String source, String slotId, int style, String size, int width,
            int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadFullscreenVideo(String source, String slotId, AdCallback callback) {
        return false;
    }

    @Override
    public boolean recycle(CachedAd cachedAd) {
        return false;
    }

    @Override
    public boolean loadFoxWall(String source, String slotId, AdCallback callback) {
        return false;
    }

    /**
     * The order matters: sendAdEvent and sendAdEventWithId read index 0 as the placement, 1 as the
     * ad id, 2 as the event name and 3 as the value.
     */
    public String[] buildAdParams(String placementId, String adId, String eventName, String value) {
        return new String[] { placementId, adId, eventName, value };
    }

    /**
     * params must hold at least four entries, which are read by index. Each extras value is turned
     * into a string by concatenation, so a null value is sent as the text "null".
     */
    public void sendAdEvent(@NonNull @Size(4L)
    String[] params, @NonNull String eventName, @Nullable Bundle extras) {
        final JSONObject body = AdReporter.buildEvent(params[0], params[1], params[2], params[3], eventName);
        if (null != extras) {
            for (String key : extras.keySet()) {
                JsonUtil.put(body, key, "" + extras.get(key));
            }
        }

        AdReporter.report(getName(), body);
    }

    /**
     * Hashes the device id joined with the current time in milliseconds. For example, id "abc" at
     * 1234 ms hashes "abc1234", so two calls within the same millisecond hash the same input.
     */
    public String generateUniqueId() {
        String userID = DeviceUtil.getDeviceId(ServiceLocator.getAppContext());
        String time = System.currentTimeMillis() + "";
        return HashUtil.hash(userID + time);
    }

    /**
     * Adds an ad_id field only when adId is non-empty and is not "-1", "-2" or "-3". For example,
     * params[1] "p7" with adId "42" gives "p7__42". Extras are written after ad_id.
     */
    public void sendAdEventWithId(@NonNull @Size(4L)
    String[] params, @NonNull String eventName, @Nullable Bundle extras, String adId) {
        final JSONObject body = AdReporter.buildEvent(params[0], params[1], params[2], params[3], eventName);

        if (!TextUtils.isEmpty(adId) && !TextUtils.equals(adId, "-2")
                && !TextUtils.equals(adId, "-3") && !TextUtils.equals(adId, "-1")) {
            JsonUtil.put(body, "ad_id", params[1] + "__" + adId);
        }
        if (null != extras) {
            for (String key : extras.keySet()) {
                JsonUtil.put(body, key, "" + extras.get(key));
            }
        }

        AdReporter.report(getName(), body);
    }
}
