/*
 * Tests how ads leave the cache on screen: each full-screen template opens its own page or dialog
 * and reports one close, a splash ad clicked and then closed closes only once, a load with no
 * current activity opens the transparent screen, and SplashActivity shows its ad and moves on. It
 * uses AdCacheManagerTest's helpers for config and waiting. setUp drains the pages started during
 * init and records only close events. tearDown clears the static current activity so it does not
 * carry over into the next test.
 */
package cm.tt.cmmediationchina.view;

import static app.ads.AdCacheManagerTest.await;
import static app.ads.AdCacheManagerTest.config;
import static app.ads.AdCacheManagerTest.idle;
import static app.ads.AdCacheManagerTest.item;
import static app.ads.AdCacheManagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdResult;
import app.ads.AdSdk;
import app.ads.AppContextHolder;
import app.ads.ServiceLocator;
import cm.tt.cmmediationchina.R;
import com.quameza.app.main.SplashActivity;
import standin.AdPlaceholder;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    public Application app;
    public AdManager manager;
    public final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.setAppContext(app);
        manager = AdSdk.init(app);
        idle();
        // Drains every page queued during init, so later getNextStartedActivity calls see only
        // what the test itself started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's splash load opened the transparent screen
        }
        manager.addListener(new AdListenerAdapter() {
            @Override
            public void onAdClose(AdResult result, Object extra) {
                events.add("close " + result.getKey());
            }
        });
    }

    @After
    public void tearDown() {
        // currentActivity is static and would otherwise hold one test's activity into the next.
        AppContextHolder.currentActivity = null;
    }

    @Test
    public void eachFullScreenTemplateOpensItsScreenAndClosingItTellsTheListeners() throws Exception {
        // Fourteen platform and template pairs, each with id 4005.
        String[][] cases = {{"tt", "interstitial"}, {"tt", "h_interstitial"}, {"tt", "nativevertical_video"},
                {"tt", "rewarded_video"}, {"tt", "fullscreen_video"}, {"ks", "interstitial"}, {"ks", "rewarded_video"},
                {"ks", "fullscreen_video"}, {"baidu_ad", "interstitial"}, {"gdt", "interstitial"}, {"gdt", "fullscreen_video"},
                {"tt_m", "interstitial"}, {"tt_m", "rewarded_video"}, {"tt_m", "fullscreen_video"}};
        for (String[] c : cases) {
            // A fresh host activity for each case.
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            config(manager, 1, item(c[0], "4005", c[1]));
            manager.showDefault("k", "s");
            await(() -> manager.hasCache("k"));
            // Cleared after the load, so only this case's close is counted.
            events.clear();
            assertTrue(c[1], manager.showFullscreen(screen, "k", "s"));
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // When no page was started, the ad was shown as a dialog, and dismissing that dialog
            // closes it.
            if (intent == null) {
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                // Builds whichever page class the ad started, from the component in its intent.
                Activity ad = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // TTInterstitialActivity closes through its dialog. The other pages close through
                // iv_close when they have one, and through back otherwise.
                if (ad instanceof TTInterstitialActivity) {
                    ShadowDialog.getLatestDialog().dismiss();
                } else if (ad.findViewById(R.id.iv_close) != null) {
                    ad.findViewById(R.id.iv_close).performClick();
                } else {
                    ad.onBackPressed();
                }
                idle();
                assertTrue(c[0] + " " + c[1], ad.isFinishing());
            }
            idle();
            // Each case must produce exactly one close event.
            assertEquals(c[0] + " " + c[1], "[close k]", events.toString());
        }
    }

    @Test
    public void aSplashClosedWithinASecondOfAClickIsClosedOnce() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        config(manager, 1, item("tt_m", "4006", "splash"));
        manager.showDefault("k", "s");
        await(() -> manager.hasCache("k"));
        FrameLayout container = new FrameLayout(app);
        assertTrue(manager.showInContainer("k", container, null, screen));
        FrameLayout ad = (FrameLayout) container.getChildAt(0);
        // The click and the close happen back to back. Two seconds of clock then cover the
        // one-second window, and only one close may be reported.
        ad.getChildAt(0).performClick();
        AdPlaceholder.close(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[close k]", events.toString());
    }

    @Test
    public void withNoActivityForTheAdsALoadOpensTheTransparentScreenThatGivesOne() throws Exception {
        // With no current activity, showDefault starts TransparentActivity instead of loading at
        // once.
        AppContextHolder.currentActivity = null;
        config(manager, 1, item("gdt", "4001", "native"));
        manager.showDefault("k", "s");
        Intent intent = shadowOf(app).getNextStartedActivity();
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, intent).create().get();
        // On create the transparent screen makes itself the current activity and finishes
        // immediately.
        assertSame(screen, AppContextHolder.currentActivity);
        assertTrue(screen.isFinishing());
    }

    /** The launcher's splash on a start whose splash ad has landed (setUp idles): it shows the ad and stays. */
    public SplashActivity launchSplash() {
        // Uses the launcher intent from the package manager, so SplashActivity starts as it would
        // from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash ad loaded during setUp shows the text 887300001 inside adContainer.
        assertTrue(text(splash.adContainer).contains("887300001"));
        assertFalse(splash.isFinishing());
        return splash;
    }

    @Test
    public void theSplashShowsItsAdAndGoesOnWhenTheCountdownFires() {
        SplashActivity splash = launchSplash();
        // 3000 ms on the clock lets the countdown fire and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashGoesOnWhenItsAdIsClosed() {
        SplashActivity splash = launchSplash();
        // Closing the ad finishes the splash at once, with no clock time passing.
        AdPlaceholder.close((FrameLayout) splash.adContainer.getChildAt(0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashStaysWhenAnotherPlacementsAdLoads() throws Exception {
        SplashActivity splash = launchSplash();
        config(manager, 1, item("gdt", "4001", "native"));
        manager.showDefault("k", "s");
        await(() -> manager.hasCache("k"));
        // A loaded ad for another key does not make the splash move on.
        assertFalse(splash.isFinishing());
    }
}
