package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** TT express draw feed shown as a vertical video: wrapped with this listener as its close listener. */
public class ExpressAdListener extends NativeExpressListener {
    public ExpressAdListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback) {
        this(adapter, source, codeId, requestId, callback, "nativevertical_video");
    }

    public ExpressAdListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback, String format) {
        super(adapter, source, codeId, requestId, callback, format, null);
    }

    @Override
    public Object loaded(TTNativeExpressAd ad) {
        return new ExpressAdWrapper(ad, this);
    }
}
