// Stand-in for the Kuaishou ad SDK request (com.kwad.sdk.api.KsScene): keeps the position id (0 = none); count and sizes are taken and not used.
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int count) { return this; }
        public Builder width(int width) { return this; }
        public Builder height(int height) { return this; }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
