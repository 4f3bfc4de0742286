package app.ads;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;

/** The show listener of a mediation full-screen video, cached with the ad it shows. */
public abstract class FullVideoAdListener implements TTFullVideoAdListener {
    public final TTFullVideoAd ad;

    public FullVideoAdListener(TTFullVideoAd ad) {
        this.ad = ad;
    }
}
