package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** TT express interstitial: the ad goes to the interstitial screen wrapped with this listener. */
public class InteractionExpressListener extends NativeExpressListener {
    public InteractionExpressListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback) {
        super(adapter, source, codeId, requestId, callback, "interstitial", null);
    }

    @Override
    public Object loaded(TTNativeExpressAd ad) {
        return new ExpressAdWrapper(ad, this);
    }
}
