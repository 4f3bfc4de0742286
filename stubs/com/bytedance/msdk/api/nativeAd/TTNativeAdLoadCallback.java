// Stand-in for the bytedance mediation SDK native load callback (com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback; the failure is spelled as the code calls it).
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface TTNativeAdLoadCallback {
    void onAdLoaded(List<TTNativeAd> ads);
    void onAdLoadedFial(AdError error);
}
