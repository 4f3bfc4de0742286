/*
 * One object takes both full-video and rewarded load results: each success goes through loaded()
 * and each failure through failed(). Both send an event through sendAdEventWithId tagged with the
 * network id, read from ritId when the event is sent, then call the callback, which has no null
 * check and so must be set.
 */
package app.ads;

import android.os.Bundle;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.function.Supplier;

/** Load callback of a mediation full-screen ad: reports the load and hands the callback the show listener with its ad. */
public class MediationLoadListener implements TTFullVideoAdLoadCallback, TTRewardedAdLoadCallback {
    public final TtMediationAdapter adapter;
    public final String[] params;
    public final AdCallback callback;
    /**
     * What the callback receives on success in place of the ad; FullVideoLoadListener passes a
     * FullVideoAdListener holding its ad.
     */
    public final Object showListener;
    public final String source, requestId;
    /** The network id that the SDK gives the loaded ad. */
    public final Supplier<String> ritId;

    public MediationLoadListener(TtMediationAdapter adapter, String[] params, AdCallback callback, Object showListener, String source, String requestId, Supplier<String> ritId) {
        this.adapter = adapter;
        this.params = params;
        this.callback = callback;
        this.showListener = showListener;
        this.source = source;
        this.requestId = requestId;
        this.ritId = ritId;
    }

    public void loaded() {
        adapter.sendAdEventWithId(params, "loaded", null, ritId.get());
        callback.onAdLoaded(showListener, source, requestId);
    }

    public void failed(AdError error) {
        Bundle bundle = new Bundle();
        // The failure event carries the SDK's code and message; the callback then gets the code
        // alone.
        bundle.putInt("code", error.code);
        bundle.putString("msg", error.message);
        adapter.sendAdEventWithId(params, "failed", bundle, ritId.get());
        callback.onAdError(error.code);
    }

    @Override
    public void onFullVideoAdLoad() {
        loaded();
    }

    @Override
    public void onFullVideoLoadFail(AdError error) {
        failed(error);
    }

    @Override
    public void onRewardVideoAdLoad() {
        loaded();
    }

    @Override
    public void onRewardVideoLoadFail(AdError error) {
        failed(error);
    }
}
