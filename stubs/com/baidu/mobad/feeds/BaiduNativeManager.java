// Stand-in for the Baidu ad SDK feed loader (com.baidu.mobad.feeds.BaiduNativeManager): a load answers on the main thread with one placeholder response, or a failure for an empty placement id. No network.
package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdPlaceholder;

public class BaiduNativeManager {
    private final String placementId;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(NativeErrorCode code);
        void onVideoDownloadSuccess();
        void onLpClosed();
        void onVideoDownloadFailed();
    }

    public BaiduNativeManager(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setCacheVideoOnlyWifi(boolean on) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.empty(placementId)) listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
            else listener.onNativeLoad(Collections.singletonList(new NativeResponse(placementId)));
        });
    }
}
