// Stand-in for the GDT ad SDK express-2 loader (com.qq.e.ads.nativ.express2.NativeExpressAD2): a load answers on the main thread with placeholder ads, or an error for an empty pos id. No network.
package com.qq.e.ads.nativ.express2;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

public class NativeExpressAD2 {
    private final Context context;
    private final String posId;
    private final AdLoadListener listener;

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> ads);
        void onNoAD(AdError error);
    }

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
    }

    public void loadAd(int count) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(posId)) {
                listener.onNoAD(AdError.noSlot());
                return;
            }
            List<NativeExpressADData2> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeExpressADData2(context, posId));
            listener.onLoadSuccess(ads);
        });
    }
}
