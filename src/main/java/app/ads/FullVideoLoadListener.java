package app.ads;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;

/** Load callback of a mediation full-screen video: the callback gets the show listener with its ad. */
public class FullVideoLoadListener extends MediationLoadListener implements TTFullVideoAdLoadCallback {
    public final TTFullVideoAd ad;

    public FullVideoLoadListener(TtMediationAdapter adapter, String[] params, TTFullVideoAd ad, AdCallback callback, FullVideoAdListener showListener, String source, String requestId) {
        super(adapter, params, callback, showListener, source, requestId);
        this.ad = ad;
    }

    @Override
    public String ritId() {
        return ad.getAdNetworkRitId();
    }

    @Override
    public void onFullVideoAdLoad() {
        loaded();
    }

    @Override
    public void onFullVideoLoadFail(AdError error) {
        failed(error);
    }
}
