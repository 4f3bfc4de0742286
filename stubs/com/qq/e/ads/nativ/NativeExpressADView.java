// Stand-in for the GDT ad SDK express ad view (com.qq.e.ads.nativ.NativeExpressADView): a placeholder that shows the pos id; show, click and close reach the loader's listener.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        AdPlaceholder.fill(this, posId, () -> listener.onADExposure(this), () -> listener.onADClicked(this),
                () -> listener.onADClosed(this));
    }

    public void render() {
        AdPlaceholder.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        AdPlaceholder.remove(this);
    }
}
