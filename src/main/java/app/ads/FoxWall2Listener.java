/*
 * Receives fox_wall2 load results from the native ad SDK. For each loaded item it reports loaded,
 * attaches a FoxWall2EventListener so later exposure and click events reuse this listener's
 * params, and wraps the data in an AdRequest. That request carries the params, the callback and
 * the refresh interval in its extras, and is what reaches onAdLoaded. A load failure reports
 * failed with the SDK's error code and message, then passes the code to onAdError.
 */
package app.ads;

import android.os.Bundle;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class FoxWall2Listener implements NativeADUnifiedListener {
    public final GdtAdapter adapter;
    public final String[] params;
    public final AdCallback response;
    public final int refreshInterval;
    public final String scene;
    public final String requestId;

    public FoxWall2Listener(GdtAdapter adapter, String[] params, AdCallback response, int refreshInterval, String scene, String requestId) {
        this.adapter = adapter;
        this.params = params;
        this.response = response;
        this.refreshInterval = refreshInterval;
        this.scene = scene;
        this.requestId = requestId;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
        for (NativeUnifiedADData adData : nativeUnifiedADDataList) {
            adapter.sendAdEvent(params, "loaded", null);
            adData.setNativeAdEventListener(new FoxWall2EventListener(this));

            AdRequest request = new AdRequest(this.adapter);
            request.setParams(params);
            request.setAd(adData);
            request.setCallback(response);
            Bundle extras = new Bundle();
            // refreshInterval holds whatever loadFoxWall2 received as adSize, so
            // loadFoxWall2(scene, posId, 2, cb) yields extras with refreshInterval=2.
            extras.putInt("refreshInterval", refreshInterval);
            request.setExtras(extras);
            if (response != null) {
                response.onAdLoaded(request, scene, requestId);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Bundle extra = new Bundle();
        extra.putInt("code", adError.getErrorCode());
        extra.putString("msg", adError.getErrorMsg());
        adapter.sendAdEvent(params, "failed", extra);
        AdCallback callback = response;
        if (callback != null) callback.onAdError(adError.getErrorCode());
    }
}
