package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** TT half interstitial: the ad goes to TTInterstitialActivity as a request with its params. */
public class InteractionListener extends NativeExpressListener {
    public InteractionListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback, String[] params) {
        super(adapter, source, codeId, requestId, callback, "interstitial", params);
    }

    @Override
    public Object loaded(TTNativeExpressAd ad) {
        AdRequest request = new AdRequest(adapter);
        request.setParams(params);
        request.setAd(ad);
        request.setCallback(callback);
        return request;
    }
}
