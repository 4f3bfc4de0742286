package app.ads;

import android.os.Bundle;

/**
 * A self-rendered ad: the platform's ad object, its platform, its callback and its params
 * {source, slot id, request id, format}.
 */
public class AdRequest {
    public final AdPlatform platform;
    public String[] params;
    public Object ad;
    public AdCallback callback;
    public Bundle extras;

    public AdRequest(AdPlatform platform) {
        this.platform = platform;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public String[] getParams() {
        return params;
    }

    public Object getAd() {
        return ad;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public AdEventListener2 getListener() {
        return platform;
    }
}
