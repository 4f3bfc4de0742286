// Stand-in for the Baidu ad SDK interstitial (com.baidu.mobads.InterstitialAd): the code only destroys it.
package com.baidu.mobads;

public class InterstitialAd {
    public void destroy() {
    }
}
