package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Default bodies of the AdPlatform slots that a platform does not serve: nothing is made. */
public final class AdHelper {
    public static AdViewHolder createAdView(AdPlatform platform, Context context, Bundle extras, AdRequest request) {
        return null;
    }

    public static boolean showHalfInterstitial(AdPlatform platform, CachedAd cachedAd, Activity activity) {
        return false;
    }

    public static boolean loadHalfInterstitial(AdPlatform platform, String source, String slotId, int width, int height, AdCallback callback) {
        return false;
    }
}
