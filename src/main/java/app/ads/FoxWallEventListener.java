/*
 * Relays exposure and click events for one fox_wall ad. Each event is reported under channel gdt
 * with the parent listener's scene, posId and requestId, so it lines up with that request's other
 * events. It is then passed to the parent's callback if one is present. Errors and status changes
 * are ignored.
 */
package app.ads;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class FoxWallEventListener implements NativeADEventListener {
    public final FoxWallListener parent;

    public FoxWallEventListener(FoxWallListener parent) {
        this.parent = parent;
    }

    @Override
    public void onADExposed() {
        AdReporter.report("gdt", AdReporter.buildEvent(parent.scene, parent.posId, parent.requestId, "fox_wall", "impression"));
        AdCallback callback = parent.callback;
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onADClicked() {
        AdReporter.report("gdt", AdReporter.buildEvent(parent.scene, parent.posId, parent.requestId, "fox_wall", "clicked"));
        AdCallback callback = parent.callback;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
