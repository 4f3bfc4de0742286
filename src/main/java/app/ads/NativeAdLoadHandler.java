/*
 * Receives the result of a native ad load, hooks every returned ad to event reporting and the
 * caller's callback, and then renders each ad. Success reaches the callback only after a render
 * succeeds, not when the load returns. Each event goes to the tracker with the configured ad ids
 * and the ad's network rit id, while load failures use the id "-2" instead. The timeout task
 * shares the failure path, and render results remove it from the tracker's main handler.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;

import java.util.List;

public class NativeAdLoadHandler implements TTNativeAdLoadCallback {

    public final TtMediationAdapter tracker;
    public final String[] adIds;
    public final AdCallback listener;
    public final String slotId;
    public final String sourceName;
    public Runnable timeoutTask;

    public NativeAdLoadHandler(TtMediationAdapter tracker,
                               String[] adIds,
                               AdCallback listener,
                               String slotId,
                               String sourceName) {
        // When run, the task reports a failure with code -1 through the same path as a real load
        // failure.
        this.timeoutTask = () -> onAdLoadedFial(new AdError(-1, "time out"));
        this.tracker = tracker;
        this.adIds = adIds;
        this.listener = listener;
        this.slotId = slotId;
        this.sourceName = sourceName;
    }

    @Override
    public void onAdLoaded(List<TTNativeAd> list) {
        // A null list, an empty list or a null first element is reported as failure code 0, and
        // nothing is rendered.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            onAdLoadedFial(new AdError(0, "no ad"));
            return;
        }
        for (TTNativeAd ad : list) {
            ad.setTTNativeAdListener(new TTNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    tracker.sendAdEventWithId(
                            adIds,
                            "clicked",
                            null,
                            ad.getAdNetworkRitId());
                    // The field is read into a local before the null check, and the same pattern
                    // repeats in every callback below.
                    AdCallback listener = NativeAdLoadHandler.this.listener;
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    tracker.sendAdEventWithId(
                            adIds,
                            "impression",
                            null,
                            ad.getAdNetworkRitId());
                    AdCallback listener = NativeAdLoadHandler.this.listener;
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String str, int code) {
                    // Removing the timeout here keeps a late timeout from reporting a second
                    // failure after this render error.
                    TtMediationAdapter.getMainHandler(NativeAdLoadHandler.this.tracker).removeCallbacks(NativeAdLoadHandler.this.timeoutTask);
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", code);
                    bundle.putString("msg", str);
                    tracker.sendAdEventWithId(
                            adIds,
                            "render_fail",
                            bundle,
                            ad.getAdNetworkRitId());
                    AdCallback listener = NativeAdLoadHandler.this.listener;
                    if (listener != null) {
                        listener.onAdError(code);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float f, float f2) {
                    // Cancels the pending timeout, so only this success reaches the callback; with
                    // several ads in the list, each successful render calls onAdLoaded once.
                    TtMediationAdapter.getMainHandler(NativeAdLoadHandler.this.tracker).removeCallbacks(NativeAdLoadHandler.this.timeoutTask);
                    tracker.sendAdEventWithId(
                            adIds,
                            "loaded",
                            null,
                            ad.getAdNetworkRitId());
                    AdCallback listener = NativeAdLoadHandler.this.listener;
                    if (listener != null) {
                        listener.onAdLoaded(ad, slotId, sourceName);
                    }
                }
            });
            if (ad.hasDislike()) {
                // The dislike dialog is bound to the activity held in AppContextHolder at the time
                // the ads are loaded.
                ad.setDislikeCallback(AppContextHolder.currentActivity, new TTDislikeCallback() {
                    @Override
                    public void onRefuse() {
                        // The express view is removed before the close event is sent and the
                        // callback is notified.
                        AdReporter.removeView(ad.getExpressView());
                        tracker.sendAdEventWithId(
                                adIds,
                                "close",
                                null,
                                ad.getAdNetworkRitId());
                        AdCallback listener = NativeAdLoadHandler.this.listener;
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onSelected(int i, String str) {
                        // Picking any dislike reason is treated exactly like a refusal: the view
                        // is removed and a close is reported.
                        onRefuse();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            // Render starts only after both listeners are set, so every render result finds its
            // handlers in place.
            ad.render();
        }
    }

    @Override
    public void onAdLoadedFial(AdError adError) {
        Bundle bundle = new Bundle();
        // The SDK error code and message travel in the bundle, but the callback receives only the
        // code.
        bundle.putInt("code", adError.code);
        bundle.putString("msg", adError.message);
        tracker.sendAdEventWithId(
                adIds,
                "failed",
                bundle,
                "-2");
        AdCallback listener = this.listener;
        if (listener != null) {
            listener.onAdError(adError.code);
        }
    }
}
