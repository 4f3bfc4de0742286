package app.ads;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;

/** Load callback of a mediation full-screen video: the callback gets the show listener with its ad. */
public class FullVideoLoadListener extends MediationLoadListener {
    public FullVideoLoadListener(TtMediationAdapter adapter, String[] params, TTFullVideoAd ad, AdCallback callback, FullVideoAdListener showListener, String source, String requestId) {
        super(adapter, params, callback, showListener, source, requestId, () -> ad.getAdNetworkRitId());
    }
}
