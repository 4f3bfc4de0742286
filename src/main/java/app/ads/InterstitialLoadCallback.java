/*
 * Handles the result of loading one interstitial ad. On success it attaches a listener for show,
 * click and close, reports a loaded event and notifies the caller. On failure it reports the error
 * code and message instead. Each event goes to the reporter with the placement ids and the ad's
 * network rit id, and then to the optional callback.
 */
package app.ads;

import android.os.Bundle;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

public class InterstitialLoadCallback implements TTInterstitialAdLoadCallback {
    public final TTInterstitialAd ad;
    public final AdCallback callback;
    public final String slotId;
    public final String adSource;
    public final TtMediationAdapter reporter;
    public final String[] placementIds;

    public InterstitialLoadCallback(TtMediationAdapter reporter, String[] placementIds, TTInterstitialAd ad, AdCallback callback, String slotId, String adSource) {
        this.reporter = reporter;
        this.placementIds = placementIds;
        this.ad = ad;
        this.callback = callback;
        this.slotId = slotId;
        this.adSource = adSource;
    }

    @Override
    public void onInterstitialLoad() {
        // The listener is attached before the loaded event and onAdLoaded fire, so a caller that
        // shows the ad from inside onAdLoaded already has impression, click and close reporting in
        // place.
        ad.setTTAdInterstitialListener(new TTInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
                reporter.sendAdEventWithId(placementIds, "impression", null, ad.getAdNetworkRitId());
                if (callback != null) callback.onAdImpression();
            }

            @Override
            public void onInterstitialAdClick() {
                reporter.sendAdEventWithId(placementIds, "clicked", null, ad.getAdNetworkRitId());
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onInterstitialClosed() {
                reporter.sendAdEventWithId(placementIds, "close", null, ad.getAdNetworkRitId());
                if (callback != null) callback.onAdClose();
            }

            // Opened and left-application events are neither reported nor forwarded to the
            // callback.
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        reporter.sendAdEventWithId(placementIds, "loaded", null, ad.getAdNetworkRitId());
        if (callback != null) callback.onAdLoaded(ad, slotId, adSource);
    }

    @Override
    public void onInterstitialLoadFail(AdError adError) {
        // Failure details travel in a Bundle under code and msg, whereas success events pass null.
        // The callback receives only the numeric code.
        Bundle bundle = new Bundle();
        bundle.putInt("code", adError.code);
        bundle.putString("msg", adError.message);
        reporter.sendAdEventWithId(placementIds, "failed", bundle, ad.getAdNetworkRitId());
        if (callback != null) callback.onAdError(adError.code);
    }
}
