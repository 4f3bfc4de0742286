package app.ads;

import android.os.Bundle;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;

/** Load callback of a mediation full-screen video: the callback gets the show listener with its ad. */
public class FullVideoLoadListener implements TTFullVideoAdLoadCallback {
    public final TtMediationAdapter adapter;
    public final String[] params;
    public final TTFullVideoAd ad;
    public final AdCallback callback;
    public final FullVideoAdListener showListener;
    public final String source, requestId;

    public FullVideoLoadListener(TtMediationAdapter adapter, String[] params, TTFullVideoAd ad, AdCallback callback, FullVideoAdListener showListener, String source, String requestId) {
        this.adapter = adapter;
        this.params = params;
        this.ad = ad;
        this.callback = callback;
        this.showListener = showListener;
        this.source = source;
        this.requestId = requestId;
    }

    @Override
    public void onFullVideoAdLoad() {
        adapter.sendAdEventWithId(params, "loaded", null, ad.getAdNetworkRitId());
        callback.onAdLoaded(showListener, source, requestId);
    }

    @Override
    public void onFullVideoLoadFail(AdError error) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", error.code);
        bundle.putString("msg", error.message);
        adapter.sendAdEventWithId(params, "failed", bundle, ad.getAdNetworkRitId());
        callback.onAdFailed(error.code);
    }
}
