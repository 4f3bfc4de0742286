package app.ads;

import com.kwad.sdk.api.KsDrawAd;

/**
 * Reports clicks and impressions of vertical draw video under "nativevertical_video". Playback
 * callbacks are ignored.
 */
public class VerticalDrawInteractionListener implements KsDrawAd.AdInteractionListener {

    public final VerticalDrawLoadListener listener;

    public VerticalDrawInteractionListener(VerticalDrawLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "nativevertical_video", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "nativevertical_video", "impression"));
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
