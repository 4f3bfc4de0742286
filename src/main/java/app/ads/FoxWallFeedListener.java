/*
 * Behaves as FeedAdListener; its constructor takes no width and passes 0 instead.
 */
package app.ads;

/** TT feed ad for "fox_wall". */
public class FoxWallFeedListener extends FeedAdListener {
    public FoxWallFeedListener(TtAdAdapter adapter, AdCallback callback, String[] params, String source, String requestId) {
        super(adapter, callback, params, 0, source, requestId);
    }
}
