// Stand-in for the Baidu ad SDK banner listener (com.baidu.mobads.BannerListener).
package com.baidu.mobads;

import org.json.JSONObject;

public interface BannerListener {
    void onAdReady(BannerAd ad);
    void onAdShow(JSONObject info);
    void onAdClick(JSONObject info);
    void onAdClose(JSONObject info);
    void onAdFailed(String message);
    void onAdSwitch();
}
