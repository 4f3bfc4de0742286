package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** A TT express ad with the listener that hears its close. */
public class ExpressAdWrapper {
    public final TTNativeExpressAd ad;
    public final Object listener;

    public ExpressAdWrapper(TTNativeExpressAd ad, Object listener) {
        this.ad = ad;
        this.listener = listener;
    }
}
