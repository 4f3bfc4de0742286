// Stand-in for the bytedance mediation SDK entry point (com.bytedance.msdk.api.TTMediationAdSdk): there is no remote config, so it counts as loaded and a registered callback is answered on the main thread.
package com.bytedance.msdk.api;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

public class TTMediationAdSdk {
    private static final List<TTSettingConfigCallback> CALLBACKS = new ArrayList<>();

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        CALLBACKS.add(callback);
        AdPlaceholder.post(() -> {
            if (CALLBACKS.remove(callback)) callback.configLoad();
        });
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }
}
