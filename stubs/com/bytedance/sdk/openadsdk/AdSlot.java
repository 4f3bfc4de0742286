// Stand-in for the bytedance open ad SDK request slot (com.bytedance.sdk.openadsdk.AdSlot): keeps the code id; sizes and options are taken and not used.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean on) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setRewardName(String name) { return this; }
        public Builder setRewardAmount(int amount) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setNativeAdType(int type) { return this; }

        public AdSlot build() {
            return slot;
        }
    }
}
