/*
 * Relays exposure and click events for one native banner item. Each is reported as impression or
 * clicked with the parent listener's scene, posId and uniqueId under channel gdt, then forwarded
 * to the callback if one is present. Errors and status changes are ignored, and no close is
 * reported here.
 */
package app.ads;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeBannerEventListener implements NativeADEventListener {
    public final NativeBannerListener listener;

    public NativeBannerEventListener(NativeBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onADExposed() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "native_banner", "impression"));
        if (listener.response != null) listener.response.onAdImpression();
    }

    @Override
    public void onADClicked() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "native_banner", "clicked"));
        if (listener.response != null) listener.response.onAdClicked();
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
