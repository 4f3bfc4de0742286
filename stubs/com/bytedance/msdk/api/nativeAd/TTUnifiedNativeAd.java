// Stand-in for the bytedance mediation SDK native loader (com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd): a load answers on the main thread with one placeholder ad, or an error for an empty slot id. No network.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import java.util.Collections;

import standin.AdPlaceholder;

public class TTUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(adUnitId)) callback.onAdLoadedFial(new AdError(AdError.NO_SLOT, "empty slot id"));
            else callback.onAdLoaded(Collections.singletonList(new TTNativeAd(context, adUnitId)));
        });
    }
}
