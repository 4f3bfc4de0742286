/*
 * Relays a rewarded video's playback events to the RewardLoadTask, reached through owner.owner.
 * Clicks, impressions and completion each report a "rewarded_video" event under "tt" and call the
 * matching callback method. A close only calls onAdClose. Reward verification, skip and video
 * error are received but do nothing.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardLoadListener owner;

    public RewardInteractionListener(RewardLoadListener loadListener) {
        this.owner = loadListener;
    }


    @Override
    public void onAdClose() {
        if (owner.owner.callback != null) {
            owner.owner.callback.onAdClose();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        RewardLoadTask task = owner.owner;
        report("tt", buildEvent(task.source, task.codeId, task.requestId, "rewarded_video", "clicked"));
        if (owner.owner.callback != null) {
            owner.owner.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        RewardLoadTask task = owner.owner;
        report("tt", buildEvent(task.source, task.codeId, task.requestId, "rewarded_video", "impression"));
        if (owner.owner.callback != null) {
            owner.owner.callback.onAdShow();
        }
    }

    @Override
    public void onVideoComplete() {
        RewardLoadTask task = owner.owner;
        // Completion has its own event and callback, so a caller can tell a played-through video
        // by onAdComplete, which a close alone does not send.
        report("tt", buildEvent(task.source, task.codeId, task.requestId, "rewarded_video", "complete"));
        if (owner.owner.callback != null) {
            owner.owner.callback.onAdComplete();
        }
    }

    @Override
    public void onRewardVerify(boolean z, int i, String s, int i2, String s2) {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoError() {

    }
}
