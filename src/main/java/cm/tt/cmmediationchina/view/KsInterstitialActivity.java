/*
 * Shows a wrapped native ad through the SingleNativeAdActivity base class, and on close reports
 * the ad's tracking ids under "ks" and calls its callback.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.view.View;

import app.ads.AdViewFactory;
import app.ads.CachedAd;
import app.ads.NativeAdWrapper;

/** Shows a Kuaishou native ad as an interstitial. */
public class KsInterstitialActivity extends SingleNativeAdActivity {
    public static void launch(Activity activity, CachedAd ad) {
        open(activity, ad, KsInterstitialActivity.class);
    }

    @Override
    public View adView(Object ad) {
        // Returning null for anything other than a NativeAdWrapper makes the base onCreate finish
        // the screen without showing it.
        return ad instanceof NativeAdWrapper ? AdViewFactory.createNativeView(this, (NativeAdWrapper) ad) : null;
    }

    @Override
    public void onAdClose(Object ad) {
        NativeAdWrapper wrapper = (NativeAdWrapper) ad;
        report("ks", wrapper.trackingIds, wrapper.callback);
    }
}
