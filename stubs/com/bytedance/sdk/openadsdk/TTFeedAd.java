// Stand-in for the bytedance open ad SDK feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): self-rendered by the app; its title is the code id.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
    private final String codeId;

    TTFeedAd(String codeId) {
        this.codeId = codeId;
    }

    public String getTitle() {
        return codeId;
    }
}
