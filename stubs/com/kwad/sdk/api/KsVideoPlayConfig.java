// Stand-in for the Kuaishou ad SDK play options (com.kwad.sdk.api.KsVideoPlayConfig): taken and not used.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder showLandscape(boolean landscape) { return this; }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
