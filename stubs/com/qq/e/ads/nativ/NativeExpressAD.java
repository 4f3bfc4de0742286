// Stand-in for the GDT ad SDK express loader (com.qq.e.ads.nativ.NativeExpressAD): a load answers on the main thread with placeholder express views, or an error for an empty pos id. No network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADClosed(NativeExpressADView view);
        void onADLoaded(List<NativeExpressADView> views);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADCloseOverlay(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onADOpenOverlay(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onRenderFail(NativeExpressADView view);
    }

    /**
     * The size is ignored in this stub, while the SDK uses it to size the express ads it renders.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Both video settings are ignored in this stub, while the SDK applies them to video ads it
     * loads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD(int count) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(posId)) {
                listener.onNoAD(AdError.noSlot());
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) views.add(new NativeExpressADView(context, posId, listener));
            listener.onADLoaded(views);
        });
    }
}
