package app.ads;

/** TT express interstitial: the ad goes to the interstitial screen wrapped as ExpressAdListener wraps it. */
public class InteractionExpressListener extends ExpressAdListener {
    public InteractionExpressListener(TtAdAdapter adapter, String source, String codeId, String requestId, AdCallback callback) {
        super(adapter, source, codeId, requestId, callback, "interstitial");
    }
}
