/*
 * Receives the result of one rewarded video load for its RewardLoadTask. A failure reports a
 * "rewarded_video" failed event with code and message and passes the code to onAdError. A loaded
 * ad gets a RewardInteractionListener, a loaded event and an onAdLoaded call.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {

    final public RewardLoadTask owner;

    public RewardLoadListener(RewardLoadTask task) {
        this.owner = task;
    }

    @Override
    public void onError(final int code, final String message) {
        JSONObject event = buildEvent(owner.source, owner.codeId, owner.requestId, "rewarded_video", "failed");
        JsonUtil.put(event, "code", code);
        JsonUtil.put(event, "msg", message);
        report("tt", event);
        if (owner.callback != null) {
            owner.callback.onAdError(code);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        // A null ad returns silently, with neither a loaded nor a failed report.
        if (rewardVideoAd == null) return;

        // Set before the callback sees the ad, so a show started from onAdLoaded already has its
        // listener.
        rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));

        report("tt", buildEvent(owner.source, owner.codeId, owner.requestId, "rewarded_video", "loaded"));

        if (owner.callback != null) {
            owner.callback.onAdLoaded(rewardVideoAd, owner.source, owner.requestId);
        }
    }

    @Override
    public void onRewardVideoCached() {
    }
}
