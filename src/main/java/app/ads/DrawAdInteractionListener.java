package app.ads;

import com.kwad.sdk.api.KsDrawAd;

/**
 * Reports draw ad clicks and impressions under "draw_ad". Video playback callbacks are ignored.
 */
public class DrawAdInteractionListener implements KsDrawAd.AdInteractionListener {

    public final DrawAdLoadListener listener;

    public DrawAdInteractionListener(DrawAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "draw_ad", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "draw_ad", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoPlayPause() {
    }

    @Override
    public void onVideoPlayResume() {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError() {
    }
}
