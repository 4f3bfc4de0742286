/*
 * Forwards a custom splash ad's clicks and impressions as "custom_splash" events and to the
 * CustomSplashLoadListener's callback. Skipping and running out of time both end as onAdClose, and
 * neither reports an event.
 */
package app.ads;

import static app.ads.AdReporter.buildEvent;
import static app.ads.AdReporter.report;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class CustomSplashInteractionListener implements TTSplashAd.AdInteractionListener {

    public final CustomSplashLoadListener owner;

    public CustomSplashInteractionListener(CustomSplashLoadListener loadListener) {
        this.owner = loadListener;
    }

    @Override
    public void onAdClicked(View adView, int type) {
        report("tt", buildEvent(owner.source, owner.codeId, owner.requestId, "custom_splash", "clicked"));
        if (owner.callback != null) {
            owner.callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View adView, int index) {
        report("tt", buildEvent(owner.source, owner.codeId, owner.requestId, "custom_splash", "impression"));
        if (owner.callback != null) {
            owner.callback.onAdShow();
        }
    }

    @Override
    public void onAdSkip() {
        if (owner.callback != null) {
            owner.callback.onAdClose();
        }
    }

    /**
     * Handled the same as a skip, so the caller sees a single kind of close whichever way the
     * splash ends.
     */
    @Override
    public void onAdTimeOver() {
        if (owner.callback != null) {
            owner.callback.onAdClose();
        }
    }
}
