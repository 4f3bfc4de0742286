// Stand-in for the GDT ad SDK express-2 ad (com.qq.e.ads.nativ.express2.NativeExpressADData2): a placeholder view that shows the pos id; render, show, click and close reach the event listener.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class NativeExpressADData2 {
    private final FrameLayout view;
    private AdEventListener listener;

    NativeExpressADData2(Context context, String posId) {
        view = AdPlaceholder.view(context, posId, () -> {
            if (listener != null) listener.onExposed();
        }, () -> {
            if (listener != null) listener.onClick();
        }, () -> {
            if (listener != null) listener.onAdClosed();
        });
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onRenderSuccess();
        });
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        AdPlaceholder.remove(view);
    }
}
