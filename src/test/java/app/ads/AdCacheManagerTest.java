/*
 * Exercises the ad manager that AdSdk.init returns, on Robolectric: the shipped config, preloading
 * through showDefault, the per-key cache, showing an ad into a container, falling back after a
 * failed load, and the cache limit. setUp registers a listener that turns each loaded, error and
 * close callback into a string in events, and tests compare the whole list through List.toString.
 * Most platforms finish loading on the main looper, so a test idles it before checking anything.
 * await instead polls for platforms that load on a background thread. FullScreenAdTest reuses the
 * static helpers config, item, idle, text and await.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {
    public Application app;
    public AdManager manager;
    public final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before AdSdk.init so that code reached from init can read the app context through
        // ServiceLocator.
        ServiceLocator.setAppContext(app);
        manager = AdSdk.init(app);
        // Runs the loads queued by init before the listener is added, so their callbacks never
        // reach events and each test starts with an empty list.
        idle();
        manager.addListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded(AdResult result, Object extra) {
                // Events use the form "loaded k", so a test can check the order with a plain
                // string such as "[loaded k, error k]".
                events.add("loaded " + result.getKey());
            }

            @Override
            public void onAdError(AdResult result, int code, Object extra) {
                events.add("error " + result.getKey());
            }

            @Override
            public void onAdClose(AdResult result, Object extra) {
                events.add("close " + result.getKey());
            }
        });
    }

    /** Replaces the config with one key, "k", serving scene "s", with the given items. */
    public static void config(AdManager manager, int cache, String items) throws Exception {
        // Builds {"k":{"scenes":["s"],"cache":N,"items":[...]}}. items goes in verbatim, so two
        // items must be joined with a comma by the caller. For example, config(manager, 1,
        // item("gdt", "4001", "native")) makes key k hold one gdt item with a cache size of 1.
        manager.updateConfig(new JSONObject("{\"k\":{\"scenes\":[\"s\"],\"cache\":" + cache + ",\"items\":[" + items + "]}}"));
    }

    public static String item(String platform, String id, String template) {
        // Nothing is escaped, so a value holding a quote would break the JSON.
        return "{\"platform\":\"" + platform + "\",\"id\":\"" + id + "\",\"template\":\"" + template + "\"}";
    }

    public static void idle() {
        // Runs the tasks already due on the main looper, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown in a view tree. */
    public static String text(View view) {
        // The trailing space keeps the texts of sibling views apart. A FrameLayout holding a
        // TextView that reads 4001 yields "4001 ".
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder text = new StringBuilder();
        // The instanceof test is part of the loop condition, so a view that is neither a TextView
        // nor a ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void shippedConfigGivesOneConfigPerKeyUnderEveryManagerName() {
        // getConfig is called on the concrete AdCacheManager, so this test relies on AdSdk.init
        // returning that type.
        AdCacheManager cacheManager = (AdCacheManager) manager;
        for (String key : new String[]{"splash", "view_ad_main", "view_ad_alert", "view_ad_result", "view_noti_clean",
                "native_result", "interstitial_result", "interstitial_result_back", "interstitial_exit"}) {
            assertEquals(key, cacheManager.getConfig(key).getConfigId());
        }
        AdConfig main = cacheManager.getConfig("view_ad_main");
        assertEquals("tt", main.getItem(0).getPlacementId());
        assertEquals("native", main.getItem(0).getTemplateId());
        // Index 3 yields null rather than an exception, which shows this key lists no fourth item.
        assertNull(main.getItem(3));
        assertTrue(main.hasScene("main_create"));
        // The manager made by init is also the instance ServiceLocator hands out for AdManager.
        assertSame(manager, ServiceLocator.getInstance().get(AdManager.class));
    }

    @Test
    public void preloadFillsTheCacheAndTheAdIsShownIntoAContainer() throws Exception {
        config(manager, 1, item("gdt", "4001", "native"));
        // showDefault returns true as soon as a load starts, but the loaded event arrives only
        // after the looper runs.
        assertTrue(manager.showDefault("k", "s"));
        idle();
        assertEquals("[loaded k]", events.toString());
        FrameLayout container = new FrameLayout(app);
        assertTrue(manager.showInto("k", container));
        assertTrue(text(container).contains("4001"));
        // With a cache size of 1, showing the one cached ad leaves the key empty.
        assertFalse(manager.hasCache("k"));
    }

    @Test
    public void anAdLoadedWithARatioTemplateIsShownIntoAContainer() throws Exception {
        // A template with a ratio suffix such as _2-3 still produces an ad that shows in a
        // container.
        config(manager, 1, item("gdt", "4001", "native_2-3"));
        manager.showDefault("k", "s");
        idle();
        FrameLayout container = new FrameLayout(app);
        assertTrue(manager.showInto("k", container));
        assertTrue(text(container).contains("4001"));
    }

    /** Idles the main thread until the condition holds; some platforms load on a background thread. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Tries up to 100 times with 20 ms sleeps, about 2 s in all. Each round idles the looper
        // so callbacks posted by a background load get delivered. If the condition still fails,
        // the final assert fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void eachPlatformLoadsANativeAdThatLandsInAContainer() throws Exception {
        // One manager serves every platform. showInto consumes the previous platform's ad, so
        // hasCache turns true again only after this platform's own load.
        for (String platform : new String[]{"tt", "gdt", "baidu_ad", "ks", "tt_m"}) {
            config(manager, 1, item(platform, "4242", "native"));
            manager.showDefault("k", "s");
            await(() -> manager.hasCache("k"));
            FrameLayout container = new FrameLayout(app);
            // The platform name is the assertion message, so a failure shows which platform broke.
            assertTrue(platform, manager.showInto("k", container));
            assertTrue(platform, text(container).contains("4242"));
        }
    }

    @Test
    public void aFailedLoadMovesOnToTheNextItemAndTheLastFailureIsReported() throws Exception {
        // The ks item with id none fails and the gdt item then loads. Only "loaded k" is recorded,
        // with no error event, so a failure followed by a later success is not reported.
        config(manager, 1, item("ks", "none", "native") + "," + item("gdt", "4001", "native"));
        manager.showDefault("k", "s");
        idle();
        assertEquals("[loaded k]", events.toString());
        FrameLayout container = new FrameLayout(app);
        manager.showInto("k", container);
        assertTrue(text(container).contains("4001"));
        // Now the failing item is the only one, so its failure is the last and comes out as "error
        // k". events keeps the earlier entry, which gives the two-element list below.
        config(manager, 1, item("ks", "none", "native"));
        manager.showDefault("k", "s");
        idle();
        assertEquals("[loaded k, error k]", events.toString());
    }

    @Test
    public void aSceneTheKeyDoesNotServeLoadsNothing() throws Exception {
        config(manager, 1, item("gdt", "4001", "native"));
        // A scene the key does not list and a key absent from the config both return false without
        // starting a load.
        assertFalse(manager.showDefault("k", "other"));
        assertFalse(manager.showDefault("unknown", "s"));
    }

    @Test
    public void loadsFillUpToTheCacheLimitAndNotWhileInFlight() throws Exception {
        // With a cache size of 2, one showDefault call starts a load and isShowing reports it in
        // flight. A second call during the flight returns false. After idling, two loaded events
        // arrive from that single request. Once the cache is full, showDefault returns false
        // again.
        config(manager, 2, item("gdt", "4001", "native"));
        assertTrue(manager.showDefault("k", "s"));
        assertTrue(manager.isShowing("k"));
        assertFalse(manager.showDefault("k", "s"));
        idle();
        assertEquals("[loaded k, loaded k]", events.toString());
        assertFalse(manager.isShowing("k"));
        assertFalse(manager.showDefault("k", "s"));
    }

    @Test
    public void aRefreshedConfigKeepsTheKeysCachedAds() throws Exception {
        config(manager, 1, item("gdt", "4001", "native"));
        manager.showDefault("k", "s");
        idle();
        // Applying the same config again must not drop the ad already cached under k.
        config(manager, 1, item("gdt", "4001", "native"));
        assertTrue(manager.hasCache("k"));
    }

    @Test
    public void clearAdsReleasesTheKey() throws Exception {
        config(manager, 1, item("gdt", "4001", "native"));
        manager.showDefault("k", "s");
        idle();
        // clearAds returns true because k held an ad, and afterwards nothing is cached.
        assertTrue(manager.clearAds("k"));
        assertFalse(manager.hasCache("k"));
    }
}
