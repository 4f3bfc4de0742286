// Stand-in for the bytedance mediation SDK express listener (com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener).
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

public interface TTNativeExpressAdListener {
    void onAdClick();
    void onAdShow();
    void onRenderFail(View view, String message, int code);
    void onRenderSuccess(View view, float width, float height);
}
