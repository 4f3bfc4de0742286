// Stand-in for the GDT ad SDK express-2 event listener (com.qq.e.ads.nativ.express2.AdEventListener).
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onAdClosed();
    void onRenderFail();
    void onRenderSuccess();
    void onExposed();
    void onClick();
}
