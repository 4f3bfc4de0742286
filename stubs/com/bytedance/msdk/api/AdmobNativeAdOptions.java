// Stand-in for the bytedance mediation SDK native options (com.bytedance.msdk.api.AdmobNativeAdOptions): taken and not used.
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
    public AdmobNativeAdOptions setAdChoicesPlacement(int placement) { return this; }
    public AdmobNativeAdOptions setRequestMultipleImages(boolean on) { return this; }
    public AdmobNativeAdOptions setReturnUrlsForImageAssets(boolean on) { return this; }
}
