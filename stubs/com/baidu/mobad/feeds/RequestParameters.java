// Stand-in for the Baidu ad SDK request options (com.baidu.mobad.feeds.RequestParameters): taken and not used.
package com.baidu.mobad.feeds;

public class RequestParameters {
    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) { return this; }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
