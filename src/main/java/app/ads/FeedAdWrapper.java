package app.ads;

import com.kwad.sdk.api.KsFeedAd;

/** A Kuaishou feed ad with its interaction listener (a FeedAdEventListener). */
public class FeedAdWrapper {
    public final KsFeedAd feedAd;
    public final Object listener;

    public FeedAdWrapper(KsFeedAd feedAd, FeedInteractionListener listener) {
        this.feedAd = feedAd;
        this.listener = listener;
    }
}
