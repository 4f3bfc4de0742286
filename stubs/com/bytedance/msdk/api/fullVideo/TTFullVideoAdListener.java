// Stand-in for the bytedance mediation SDK full-video show listener (com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener).
package com.bytedance.msdk.api.fullVideo;

public interface TTFullVideoAdListener {
    void onFullVideoAdShow();
    void onFullVideoAdClick();
    void onFullVideoAdClosed();
    void onVideoComplete();
    void onSkippedVideo();
    void onVideoError();
}
