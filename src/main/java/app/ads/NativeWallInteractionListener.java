package app.ads;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Reports native wall clicks and impressions under "fox_wall" and forwards them to the callback.
 */
public class NativeWallInteractionListener implements KsNativeAd.AdInteractionListener {

    public final NativeWallLoadListener listener;

    public NativeWallInteractionListener(NativeWallLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "fox_wall", "clicked"));
        if (listener.callback != null) {
            listener.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(KsNativeAd nativeAd) {
        AdReporter.report("ks", AdReporter.buildEvent(listener.source, listener.positionId, listener.requestId, "fox_wall", "impression"));
        if (listener.callback != null) {
            listener.callback.onAdShow();
        }
    }
}
