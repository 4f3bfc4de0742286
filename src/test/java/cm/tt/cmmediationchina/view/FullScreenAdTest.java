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
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdResult;
import app.ads.AdSdk;
import app.ads.AppContextHolder;
import app.ads.ServiceLocator;
import cm.tt.cmmediationchina.R;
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
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's splash load opened the transparent screen
        }
        manager.addListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded(AdResult result, Object extra) {
                events.add("loaded " + result.getKey());
            }

            @Override
            public void onAdClose(AdResult result, Object extra) {
                events.add("close " + result.getKey());
            }
        });
    }

    @After
    public void tearDown() {
        AppContextHolder.currentActivity = null;
    }

    @Test
    public void anInterstitialOpensItsScreenAndClosingTellsTheListeners() throws Exception {
        config(manager, 1, item("gdt", "4005", "interstitial"));
        manager.showDefault("k", "s");
        idle();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(manager.showFullscreen(screen, "k", "s"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NativeInterstitialAdActivity.class.getName(), intent.getComponent().getClassName());
        NativeInterstitialAdActivity ad = Robolectric.buildActivity(NativeInterstitialAdActivity.class, intent).setup().get();
        assertTrue(text(ad.findViewById(R.id.fl_gdt_container)).contains("4005"));
        ad.findViewById(R.id.iv_close).performClick();
        assertTrue(ad.isFinishing());
        assertEquals("[loaded k, close k]", events.toString());
    }

    @Test
    public void eachFullScreenTemplateOpensItsScreenAndClosingItTellsTheListeners() throws Exception {
        String[][] cases = {{"tt", "interstitial"}, {"tt", "h_interstitial"}, {"tt", "nativevertical_video"},
                {"tt", "rewarded_video"}, {"tt", "fullscreen_video"}, {"ks", "interstitial"}, {"ks", "rewarded_video"},
                {"ks", "fullscreen_video"}, {"baidu_ad", "interstitial"}, {"gdt", "fullscreen_video"}, {"tt_m", "interstitial"},
                {"tt_m", "rewarded_video"}, {"tt_m", "fullscreen_video"}};
        for (String[] c : cases) {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            config(manager, 1, item(c[0], "4005", c[1]));
            manager.showDefault("k", "s");
            await(() -> manager.hasCache("k"));
            events.clear();
            assertTrue(c[1], manager.showFullscreen(screen, "k", "s"));
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                Activity ad = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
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
            assertEquals(c[0] + " " + c[1], "[close k]", events.toString());
        }
    }

    @Test
    public void withNoActivityForTheAdsALoadOpensTheTransparentScreenThatGivesOne() throws Exception {
        AppContextHolder.currentActivity = null;
        config(manager, 1, item("gdt", "4001", "native"));
        manager.showDefault("k", "s");
        Intent intent = shadowOf(app).getNextStartedActivity();
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, intent).create().get();
        assertSame(screen, AppContextHolder.currentActivity);
        assertTrue(screen.isFinishing());
    }

    /** A launcher splash as the start writes one: its container, key and timeout, and a flag for leaving. */
    public static class Splash extends BaseSplashActivity {
        public FrameLayout container;
        public boolean left;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(container = new FrameLayout(this));
            loadSplashAd();
        }

        @Override
        public ViewGroup getAdContainer() {
            return container;
        }

        @Override
        public String getAdPlaceId() {
            return "k";
        }

        @Override
        public long getTimeoutMillis() {
            return 3000;
        }

        @Override
        public void goToMainScreen() {
            left = true;
        }
    }

    @Test
    public void theSplashShowsItsAdAndGoesOnWhenTheCountdownFires() throws Exception {
        config(manager, 1, item("gdt", "4001", "splash"));
        manager.showDefault("k", "s");
        idle();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(text(splash.container).contains("4001"));
        assertFalse(splash.left);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.left);
    }

    @Test
    public void theSplashGoesOnWhenItsAdIsClosed() throws Exception {
        config(manager, 1, item("gdt", "4001", "splash"));
        manager.showDefault("k", "s");
        idle();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AdPlaceholder.close((FrameLayout) splash.container.getChildAt(0));
        assertTrue(splash.left);
    }

    @Test
    public void theSplashGoesOnWhenAnAdIsReadyAfterItResumed() throws Exception {
        config(manager, 1, item("gdt", "4001", "splash"));
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        assertFalse(controller.get().adRequested);
        manager.showDefault("k", "s");
        idle();
        assertTrue(controller.get().left);
    }
}
