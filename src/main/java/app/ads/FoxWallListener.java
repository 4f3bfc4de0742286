/*
 * Receives fox_wall load results from the native ad SDK. Every loaded item is reported as loaded,
 * given a FoxWallEventListener tied to this listener, and passed to the callback as the raw
 * NativeUnifiedADData, not wrapped. A failure reports failed with the SDK's code and message, then
 * passes the code on.
 */
package app.ads;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class FoxWallListener implements NativeADUnifiedListener {
    public final String scene;
    public final String posId;
    public final String requestId;
    public final AdCallback callback;

    public FoxWallListener(GdtAdapter adapter, String scene, String posId, String requestId, AdCallback callback) {
        this.scene = scene;
        this.posId = posId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
        // Each item gets its own loaded report and onAdLoaded call under the same requestId, so a
        // list of two items yields two loaded events and two callbacks.
        for (NativeUnifiedADData nativeAdData : nativeUnifiedADDataList) {
            AdReporter.report("gdt", AdReporter.buildEvent(scene, posId, requestId, "fox_wall", "loaded"));
            FoxWallEventListener listener = new FoxWallEventListener(this);
            nativeAdData.setNativeAdEventListener(listener);
            AdCallback callback = this.callback;
            if (callback != null) {
                callback.onAdLoaded(nativeAdData, scene, requestId);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        JSONObject data = AdReporter.buildEvent(scene, posId, requestId, "fox_wall", "failed");
        JsonUtil.put(data, "code", adError.getErrorCode());
        JsonUtil.put(data, "msg", adError.getErrorMsg());
        AdReporter.report("gdt", data);
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdError(adError.getErrorCode());
        }
    }
}
