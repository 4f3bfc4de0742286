/*
 * Opens a single native ad screen for a cached Baidu ad, renders a Baidu native holder through
 * BaiduAdapter, and on close reports with the holder's tracking params and callback.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.view.View;

import app.ads.BaiduAdapter;
import app.ads.CachedAd;

/** Shows a Baidu native ad as an interstitial. */
public class BaiduInterstitialActivity extends SingleNativeAdActivity {
    public static void start(Activity activity, CachedAd ad) {
        open(activity, ad, BaiduInterstitialActivity.class);
    }

    @Override
    public View adView(Object ad) {
        // Any other ad type yields no view.
        return ad instanceof BaiduAdapter.NativeAdHolder ? new BaiduAdapter().buildNativeView(this, (BaiduAdapter.NativeAdHolder) ad, null) : null;
    }

    @Override
    public void onAdClose(Object ad) {
        BaiduAdapter.NativeAdHolder holder = (BaiduAdapter.NativeAdHolder) ad;
        report("baidu_ad", holder.trackingParams, holder.callback);
    }
}
