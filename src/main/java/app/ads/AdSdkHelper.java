package app.ads;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkHelper {
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
