// Stand-in for the GDT ad SDK video options (com.qq.e.ads.cfg.VideoOption): taken and not used.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setAutoPlayMuted(boolean muted) { return this; }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
