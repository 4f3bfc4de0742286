/*
 * Behaves exactly as FeedAdListener; every constructor argument, width included, is passed
 * straight through.
 */
package app.ads;

/** TT feed ad for "fox_wall2". */
public class FoxWall2FeedListener extends FeedAdListener {
    public FoxWall2FeedListener(TtAdAdapter adapter, AdCallback callback, String[] params, int width, String source, String requestId) {
        super(adapter, callback, params, width, source, requestId);
    }
}
