package app.ads;

/** TT express draw ad, cached as the express ad. */
public class DrawFeedListener extends NativeExpressListener {
    public DrawFeedListener(TtAdAdapter adapter, String[] params, AdCallback callback, String source, String requestId) {
        super(adapter, source, params[1], requestId, callback, "draw_ad", params);
    }
}
