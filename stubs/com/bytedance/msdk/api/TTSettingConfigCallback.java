// Stand-in for the bytedance mediation SDK config callback (com.bytedance.msdk.api.TTSettingConfigCallback).
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
