package app.ads;

import com.kwad.sdk.api.KsFeedAd;

/** A Kuaishou feed ad's interaction listener that also hears its screen's close. */
public interface FeedAdEventListener extends KsFeedAd.AdInteractionListener {
    void onClose();
}
