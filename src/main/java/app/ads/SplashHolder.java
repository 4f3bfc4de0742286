package app.ads;

import android.widget.FrameLayout;

import com.baidu.mobads.SplashAd;

/** A Baidu splash with the frame it renders into until it is shown. */
public class SplashHolder {
    public final SplashAd splashAd;
    public final FrameLayout container;

    public SplashHolder(SplashAd splashAd, FrameLayout container) {
        this.splashAd = splashAd;
        this.container = container;
    }
}
