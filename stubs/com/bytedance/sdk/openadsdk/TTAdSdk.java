// Stand-in for the bytedance open ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk): hands out the ad manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
