/*
 * Receives template-2 load results and starts rendering each item. The event listener is set on
 * each item before render(), so render outcomes reach NativeExpress2EventListener, which signals
 * loaded only after a successful render. A no-ad result reports failed with the SDK's code and
 * message and forwards the code.
 */
package app.ads;

import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeExpress2Listener implements NativeExpressAD2.AdLoadListener {
    public final String scene;
    public final String posId;
    public final String uniqueId;
    public final AdCallback response;

    public NativeExpress2Listener(GdtAdapter adapter, String scene, String posId, String uniqueId, AdCallback response) {
        this.scene = scene;
        this.posId = posId;
        this.uniqueId = uniqueId;
        this.response = response;
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> list) {
        for (NativeExpressADData2 adData : list) {
            adData.setAdEventListener(new NativeExpress2EventListener(this, adData));
            // The exception is caught per item, so the loop moves on. For example, with two items
            // where the first throws, the callback gets onAdError(-1), then onAdLoaded if the
            // second renders.
            try {
                adData.render();
            } catch (Exception e) {
                e.printStackTrace();
                JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "native2", "failed");
                // -1 marks a render() exception, and -2 in the event listener marks a render-fail
                // callback. Each failing item calls onAdError separately.
                JsonUtil.put(eventData, "code", -1);
                JsonUtil.put(eventData, "msg", "render exception:" + e.getMessage());
                AdReporter.report("gdt", eventData);
                if (response != null) {
                    response.onAdError(-1);
                }
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "native2", "failed");
        JsonUtil.put(eventData, "code", adError.getErrorCode());
        JsonUtil.put(eventData, "msg", adError.getErrorMsg());
        AdReporter.report("gdt", eventData);
        if (response != null) response.onAdError(adError.getErrorCode());
    }
}
