package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** A TT express ad with the listener that hears its close. */
public class ExpressAdWrapper {
    public final TTNativeExpressAd ad, expressAd;
    public final Object listener;

    public ExpressAdWrapper(TTNativeExpressAd ad, Object listener) {
        this.ad = expressAd = ad;
        this.listener = listener;
    }
}
