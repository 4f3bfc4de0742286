/*
 * Splash screen base that shows one ad placement in the container a subclass supplies, then hands
 * off through goToMainScreen. onCreate logs the launch source, takes the AdManager and
 * CountdownTimer from the ServiceLocator and registers itself as ad listener. loadSplashAd
 * requests the ad and starts a timeout whose tick also leaves the screen. Leaving is gated by
 * pendingJump: onResume, onAdLoaded and onAdClose all go through onAdReady, and onPause clears the
 * flag so the jump waits until the screen is visible again.
 */
package cm.tt.cmmediationchina.view;

import app.ads.AdManager;
import app.ads.ServiceLocator;
import common.AdEvent;
import common.AdListener;
import common.Analytics;
import common.CountdownTimer;
import common.TickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity implements AdListener {
    /**
     * Worked order: the first onResume sets this true, so a later onAdLoaded leaves at once; if
     * the ad pauses the screen, onPause clears it, onAdClose sets it again, and the next onResume
     * leaves.
     */
    public boolean pendingJump = false;
    /**
     * Holds what showInContainer returned, so after a false result a later loadSplashAd call
     * requests again.
     */
    public boolean adRequested = false;
    public AdManager adManager;
    public CountdownTimer countdownTimer;

    public abstract ViewGroup getAdContainer();

    public abstract String getAdPlaceId();

    public abstract long getTimeoutMillis();

    public abstract void goToMainScreen();

    /**
     * Does not call super, so the back key is consumed and does not close the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAdLoaded(AdEvent event, Object extra) {
        // TextUtils.equals treats two nulls as equal, so a null place id on both sides also counts
        // as a match.
        if (TextUtils.equals(getAdPlaceId(), event.getPlaceId())) {
            onAdReady();
        }
    }

    @Override
    public void onAdClose(AdEvent event, Object extra) {
        // Only events for this screen's own place id stop the countdown and leave. Events for
        // other placements on the shared manager are ignored.
        if (countdownTimer != null && TextUtils.equals(getAdPlaceId(), event.getPlaceId())) {
            countdownTimer.stop();
            onAdReady();
        }
    }

    /**
     * Unlike onAdClose, this stops the timeout for this placement but does not leave the screen.
     */
    public void onAdDismissed(AdEvent event) {
        if (countdownTimer != null && TextUtils.equals(getAdPlaceId(), event.getPlaceId())) {
            countdownTimer.stop();
        }
    }

    @Override
    public void onAdClicked(AdEvent event, Object extra) {
    }

    @Override
    public void onAdError(AdEvent event, int errorCode, Object extra) {
    }

    @Override
    public void onAdShown(AdEvent event, Object extra) {
    }

    public final void finishSplash() {
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        goToMainScreen();
    }

    // Leaves the splash on the second call; the first one only marks the jump as pending.
    public final void onAdReady() {
        if (this.pendingJump) {
            finishSplash();
        } else {
            this.pendingJump = true;
        }
    }

    public void loadSplashAd() {
        if (this.adRequested) {
            return;
        }
        // adManager is set in onCreate, so this must only run after onCreate.
        this.adRequested = this.adManager.showInContainer(getAdPlaceId(), getAdContainer(), null, this);
        startCountdown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("from");
        String scene = getIntent().getStringExtra("scene");
        if (TextUtils.isEmpty(from)) {
            // A missing or empty "from" extra is logged as "icon".
            from = "icon";
        }
        if (!TextUtils.isEmpty(scene)) {
            Analytics.trackEntry(from, scene);
        } else {
            Analytics.trackEntry(from);
        }
        this.countdownTimer = ServiceLocator.getInstance().get(CountdownTimer.class);
        this.adManager = ServiceLocator.getInstance().get(AdManager.class);
        this.adManager.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.removeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A jump requested while the screen is in the background is deferred: clearing the flag
        // makes the next onAdReady only re-arm it.
        this.pendingJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A jump armed while paused is completed here; otherwise the flag is armed for the next ad
        // event.
        if (this.pendingJump) {
            onAdReady();
        }
        this.pendingJump = true;
    }

    public final void startCountdown() {
        // Stopping first means a repeated call does not leave two timeouts running; each tick
        // leaves the splash whatever the ad state.
        this.countdownTimer.stop();
        this.countdownTimer.start(getTimeoutMillis(), 0L, new TickListener() {
            @Override
            public void onTick(long tick) {
                finishSplash();
            }
        });
    }
}
