package app.ads;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Tracks feed ad clicks, impressions and closes under "native". Dislike clicks are ignored.
 */
public class FeedInteractionListener implements FeedAdEventListener {

    public final FeedLoadListener listener;

    public final KsFeedAd feedAd;

    public FeedInteractionListener(FeedLoadListener listener, KsFeedAd feedAd) {
        this.listener = listener;
        this.feedAd = feedAd;
    }

    @Override
    public void onAdClicked() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "native", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "native", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }

    @Override
    public void onDislikeClicked() {
    }

    @Override
    public void onClose() {
        // The feed view is removed before the close is reported. A failure here is only logged, so
        // the close event and onAdClose still happen.
        try {
            AdReporter.removeView(feedAd.getFeedView(AdSdk.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "native", "close"));
        if (listener.callback != null) {
            listener.callback.onAdClose();
        }
    }
}
