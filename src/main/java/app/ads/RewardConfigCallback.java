/*
 * Defers a rewarded video load until the mediation SDK reports its config loaded, and carries the
 * load's source, slot and callback until then.
 */
package app.ads;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;

/** Starts a mediation rewarded load once the mediation config has loaded. */
public class RewardConfigCallback implements TTSettingConfigCallback {
    public final TtMediationAdapter adapter;
    public final String source, slotId;
    public final AdCallback callback;

    public RewardConfigCallback(TtMediationAdapter adapter, String source, String slotId, AdCallback callback) {
        this.adapter = adapter;
        this.source = source;
        this.slotId = slotId;
        this.callback = callback;
    }

    @Override
    public void configLoad() {
        // Unregistering first makes this one-shot: a later config load starts no second request.
        TTMediationAdSdk.unregisterConfigCallback(this);
        adapter.loadRewardedVideo(source, slotId, callback);
    }
}
