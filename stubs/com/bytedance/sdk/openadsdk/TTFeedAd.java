// Stand-in for the bytedance open ad SDK feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): self-rendered by the app, which shows its slot id.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
    TTFeedAd() {
    }
}
