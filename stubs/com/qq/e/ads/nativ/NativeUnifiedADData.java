// Stand-in for the GDT ad SDK self-render ad data (com.qq.e.ads.nativ.NativeUnifiedADData): the app draws it; its title is the pos id, and a view bound to it reports exposure and clicks to the event listener.
package com.qq.e.ads.nativ;

import android.view.View;

public class NativeUnifiedADData {
    private final String posId;
    private NativeADEventListener listener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return posId;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /** Binds the app's view of this ad: its first showing is the exposure, a tap on it a click. */
    public void bindAdToView(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onADClicked();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
