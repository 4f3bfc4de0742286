package app.ads;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Reports custom native clicks and impressions under "custom_native" and forwards them to the
 * callback.
 */
public class CustomNativeInteractionListener implements KsNativeAd.AdInteractionListener {

    public final CustomNativeLoadListener listener;

    public CustomNativeInteractionListener(CustomNativeLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "custom_native", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "custom_native", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }
}
