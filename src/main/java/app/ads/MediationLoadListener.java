package app.ads;

import android.os.Bundle;

import com.bytedance.msdk.api.AdError;

/** Load callback of a mediation full-screen ad: reports the load and hands the callback the show listener with its ad. */
public abstract class MediationLoadListener {
    public final TtMediationAdapter adapter;
    public final String[] params;
    public final AdCallback callback;
    public final Object showListener;
    public final String source, requestId;

    public MediationLoadListener(TtMediationAdapter adapter, String[] params, AdCallback callback, Object showListener, String source, String requestId) {
        this.adapter = adapter;
        this.params = params;
        this.callback = callback;
        this.showListener = showListener;
        this.source = source;
        this.requestId = requestId;
    }

    /** The network id that the SDK gives the loaded ad. */
    public abstract String ritId();

    public void loaded() {
        adapter.sendAdEventWithId(params, "loaded", null, ritId());
        callback.onAdLoaded(showListener, source, requestId);
    }

    public void failed(AdError error) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", error.code);
        bundle.putString("msg", error.message);
        adapter.sendAdEventWithId(params, "failed", bundle, ritId());
        callback.onAdFailed(error.code);
    }
}
