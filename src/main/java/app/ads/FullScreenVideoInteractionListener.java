package app.ads;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * For full-screen video, the start of playback counts as the impression and the end of playback as
 * completion.
 */
public class FullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoLoadListener listener;

    public FullScreenVideoInteractionListener(FullScreenVideoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "fullscreen_video", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onPageDismiss() {
        if (listener.callback != null) {
            listener.callback.onAdClose();
        }
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
    }

    @Override
    public void onVideoPlayEnd() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "fullscreen_video", "complete"));
        if (listener.callback != null) {
            listener.callback.onAdComplete();
        }
    }

    @Override
    public void onVideoPlayStart() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "fullscreen_video", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }

    /**
     * Skips and playback errors are ignored, so a skipped video sends no complete event.
     */
    @Override
    public void onSkippedVideo() {
    }
}
