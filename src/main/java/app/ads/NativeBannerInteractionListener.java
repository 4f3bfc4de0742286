package app.ads;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Reports native banner clicks and impressions under "native_banner" and forwards them to the
 * callback.
 */
public class NativeBannerInteractionListener implements KsNativeAd.AdInteractionListener {

    public final NativeBannerLoadListener listener;

    public NativeBannerInteractionListener(NativeBannerLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "native_banner", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "native_banner", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }
}
