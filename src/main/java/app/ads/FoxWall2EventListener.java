/*
 * Relays exposure and click events for one fox_wall2 ad. Each event is first reported through the
 * parent listener's adapter with the parent's params array, then passed to the parent's callback
 * when one is set. Errors and status changes are ignored.
 */
package app.ads;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class FoxWall2EventListener implements NativeADEventListener {
    public final FoxWall2Listener parent;

    public FoxWall2EventListener(FoxWall2Listener parent) {
        this.parent = parent;
    }

    @Override
    public void onADExposed() {
        parent.adapter.sendAdEvent(parent.params, "impression", null);
        AdCallback callback = parent.response;
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onADClicked() {
        parent.adapter.sendAdEvent(parent.params, "clicked", null);
        AdCallback callback = parent.response;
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
