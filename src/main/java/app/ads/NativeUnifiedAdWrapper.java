package app.ads;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A GDT native ad shown as an interstitial, with the listener that hears its close. */
public class NativeUnifiedAdWrapper {
    public final NativeUnifiedADData ad;
    public final NativeEventCallback listener;

    public NativeUnifiedAdWrapper(NativeUnifiedADData ad, InterstitialEventListener listener) {
        this.ad = ad;
        this.listener = listener;
    }
}
