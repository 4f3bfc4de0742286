package app.ads;

import com.qq.e.ads.nativ.NativeADEventListener;

/** A GDT native ad's event listener that also hears its screen's close. */
public interface NativeEventCallback extends NativeADEventListener {
    void onAdClose();
}
