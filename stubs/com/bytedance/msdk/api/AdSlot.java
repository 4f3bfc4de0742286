// Stand-in for the bytedance mediation SDK request slot (com.bytedance.msdk.api.AdSlot): options are taken and not used.
package com.bytedance.msdk.api;

public class AdSlot {
    public static class Builder {
        public Builder setTTVideoOption(TTVideoOption option) { return this; }
        public Builder setAdmobNativeAdOptions(AdmobNativeAdOptions options) { return this; }
        public Builder setAdStyleType(int type) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setRewardName(String name) { return this; }
        public Builder setRewardAmount(int amount) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setOrientation(int orientation) { return this; }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
