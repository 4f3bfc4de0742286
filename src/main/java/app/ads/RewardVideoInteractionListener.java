package app.ads;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Maps reward video playback onto tracking and the callback. The start of playback counts as the
 * impression and the end of playback as completion.
 */
public class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadListener listener;

    public RewardVideoInteractionListener(RewardVideoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "rewarded_video", "clicked"));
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
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "rewarded_video", "complete"));
        if (listener.callback != null) {
            listener.callback.onAdComplete();
        }
    }

    @Override
    public void onVideoPlayStart() {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "rewarded_video", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }

    /**
     * Reward verification, like playback errors, is not forwarded.
     */
    @Override
    public void onRewardVerify() {
    }
}
