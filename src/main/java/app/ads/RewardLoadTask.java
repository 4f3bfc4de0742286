/*
 * Holds everything needed for one rewarded video request. When the executor runs it, execute
 * starts the load with a RewardLoadListener that reads the source, ids and callback back from this
 * task.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class RewardLoadTask extends AdTask {
    final public TTAdNative adNative;
    final public AdSlot adSlot;
    final public String source;
    final public String requestId;
    final public String codeId;
    final public AdCallback callback;
    public RewardLoadTask(TtAdAdapter adapter, TTAdNative adNative, AdSlot adSlot, String source, String codeId, String requestId, AdCallback callback) {
        this.adNative = adNative;
        this.adSlot = adSlot;
        this.source = source;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final RewardLoadTask task = this;
        try {
            adNative.loadRewardVideoAd(adSlot, new RewardLoadListener(task));
            // Reported only after loadRewardVideoAd returns; if that call throws, the exception is
            // dropped and no request event or callback follows.
            report("tt", buildEvent(source, codeId, requestId, "rewarded_video", "request"));
        } catch (Exception ignored) {
        }
    }
}
