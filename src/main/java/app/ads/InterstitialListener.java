/*
 * Receives native interstitial load results. Each loaded item is reported as loaded, given its own
 * InterstitialEventListener, and handed to the callback inside a NativeUnifiedAdWrapper that pairs
 * the data with that listener. A failure reports failed with the SDK's code and message and passes
 * the code to onAdError.
 */
package app.ads;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

// 原生插屏广告
public class InterstitialListener implements NativeADUnifiedListener {
    public final String scene;
    public final String posId;
    public final String uniqueId;
    public final AdCallback response;

    public InterstitialListener(GdtAdapter adapter, String scene, String posId, String uniqueId, AdCallback response) {
        this.scene = scene;
        this.posId = posId;
        this.uniqueId = uniqueId;
        this.response = response;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        for (NativeUnifiedADData adData : list) {
            AdReporter.report("gdt", AdReporter.buildEvent(scene, posId, uniqueId, "interstitial", "loaded"));
            // One listener per item serves twice, as the SDK event listener and inside the
            // wrapper, so both hold the same instance and report with the same request id.
            InterstitialEventListener eventListener = new InterstitialEventListener(this);
            adData.setNativeAdEventListener(eventListener);
            if (response != null)
                response.onAdLoaded(new NativeUnifiedAdWrapper(adData, eventListener), scene, uniqueId);

        }
    }

    @Override
    public void onNoAD(AdError adError) {
        JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "interstitial", "failed");
        JsonUtil.put(eventData, "code", adError.getErrorCode());
        JsonUtil.put(eventData, "msg", adError.getErrorMsg());
        AdReporter.report("gdt", eventData);
        if (response != null) response.onAdError(adError.getErrorCode());
    }
}
