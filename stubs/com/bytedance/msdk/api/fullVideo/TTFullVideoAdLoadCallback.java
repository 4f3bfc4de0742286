// Stand-in for the bytedance mediation SDK full-video load callback (com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback).
package com.bytedance.msdk.api.fullVideo;

import com.bytedance.msdk.api.AdError;

public interface TTFullVideoAdLoadCallback {
    void onFullVideoAdLoad();
    void onFullVideoLoadFail(AdError error);
}
