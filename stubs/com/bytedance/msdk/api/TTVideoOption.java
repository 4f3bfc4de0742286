// Stand-in for the bytedance mediation SDK video options (com.bytedance.msdk.api.TTVideoOption): taken and not used.
package com.bytedance.msdk.api;

public class TTVideoOption {
    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }
        public Builder setAdmobAppVolume(float volume) { return this; }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
