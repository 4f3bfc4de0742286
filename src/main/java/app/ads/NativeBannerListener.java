/*
 * Receives native banner load results. For each item it reports loaded, attaches a
 * NativeBannerEventListener, and packs the data with posId, scene and mediaId into a
 * NativeAdHolder, which is the object passed to onAdLoaded. A failure reports failed with the
 * SDK's code and message and forwards the code to onAdError.
 */
package app.ads;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeBannerListener implements NativeADUnifiedListener {
    public final String scene;
    public final String posId;
    public final String uniqueId;
    public final AdCallback response;
    public final int mediaId;

    public NativeBannerListener(GdtAdapter adapter, String scene, String posId, String uniqueId, AdCallback response, int mediaId) {
        this.scene = scene;
        this.posId = posId;
        this.uniqueId = uniqueId;
        this.response = response;
        this.mediaId = mediaId;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        for (NativeUnifiedADData adData : list) {
            AdReporter.report("gdt", AdReporter.buildEvent(scene, posId, uniqueId, "native_banner", "loaded"));
            adData.setNativeAdEventListener(new NativeBannerEventListener(this));

            // The callback receives a NativeAdHolder, not the raw data. showNativeBanner only
            // accepts that holder type.
            NativeAdHolder holder = new NativeAdHolder();
            holder.data = adData;
            holder.posId = posId;
            holder.scene = scene;
            // mediaId is stored in the holder's position field; loadNativeBanner passes its own
            // mediaId argument here, so 3 gives position 3.
            holder.position = mediaId;

            if (response != null) response.onAdLoaded(holder, scene, uniqueId);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        JSONObject eventData = AdReporter.buildEvent(scene, posId, uniqueId, "native_banner", "failed");
        JsonUtil.put(eventData, "code", adError.getErrorCode());
        JsonUtil.put(eventData, "msg", adError.getErrorMsg());
        AdReporter.report("gdt", eventData);
        if (response != null) response.onAdError(adError.getErrorCode());
    }
}
