/*
 * Tracks one template-2 ad item after load. NativeExpress2Listener creates one per item with that
 * item's data, and the load only counts as complete when rendering succeeds. Render success
 * reports loaded and gives the data to onAdLoaded, while render failure reports failed with code
 * -2. Exposure and click are reported and relayed. Close detaches the view and notifies the
 * callback without a report.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

import org.json.JSONObject;

public class NativeExpress2EventListener implements AdEventListener {
    public final NativeExpress2Listener listener;
    public final NativeExpressADData2 data;

    public NativeExpress2EventListener(NativeExpress2Listener listener, NativeExpressADData2 data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onAdClosed() {
        try {
            // If the view has no parent, getParent() returns null and removeView throws. The
            // exception is printed and onAdClose still runs, so the callback hears of the close
            // either way.
            View adView = data.getAdView();
            ((ViewGroup) adView.getParent()).removeView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener.response != null) {
            listener.response.onAdClose();
        }
    }

    @Override
    public void onRenderFail() {
        JSONObject eventData = AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "native2", "failed");
        JsonUtil.put(eventData, "code", -2);
        JsonUtil.put(eventData, "msg", "render fail");
        AdReporter.report("gdt", eventData);
        if (listener.response != null) {
            listener.response.onAdError(-2);
        }
    }

    @Override
    public void onRenderSuccess() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "native2", "loaded"));
        if (listener.response != null) {
            listener.response.onAdLoaded(data, listener.scene, listener.uniqueId);
        }
    }

    @Override
    public void onExposed() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "native2", "impression"));
        if (listener.response != null) {
            listener.response.onAdImpression();
        }
    }

    @Override
    public void onClick() {
        AdReporter.report("gdt", AdReporter.buildEvent(
                listener.scene, listener.posId, listener.uniqueId, "native2", "clicked"));
        if (listener.response != null) {
            listener.response.onAdClicked();
        }
    }
}
