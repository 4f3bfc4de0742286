/*
 * Robolectric tests of the app's start path and home screen: launcher to splash to home, the exit
 * ad on back, the title menu's three entries and the app-lock tip shown once. They read shared
 * state through ServiceLocator, AdManager and PrefsStore, and borrow await and text from
 * AdCacheManagerTest. The exit-ad check therefore depends on the ad cache being filled before back
 * is pressed.
 */
package com.quameza.app.main;

import static app.ads.AdCacheManagerTest.await;
import static app.ads.AdCacheManagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdResult;
import app.ads.PrefsStore;
import app.ads.ServiceLocator;

import com.clean.apple.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensSplashThenHomeWithPanelCAndBackShowsTheExitAd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must be SplashActivity, not home.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Splash finishes itself after starting home, so it does not stay behind home.
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home hosts MainFragmentC directly in the content frame, and the panel's space-clean
        // label is checked to be laid out.
        assertTrue(home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainFragmentC);
        assertEquals("空间清理", ((TextView) home.findViewById(R.id.tv_space_clean)).getText().toString());
        AdManager manager = ServiceLocator.getInstance().get(AdManager.class);
        List<String> closed = new ArrayList<>();
        // The listener records the key of each closed ad, so the final check proves that exactly
        // one ad, the exit interstitial, closed.
        manager.addListener(new AdListenerAdapter() {
            @Override
            public void onAdClose(AdResult result, Object extra) {
                closed.add(result.getKey());
            }
        });
        // Back is pressed only once the exit interstitial is cached, because the assertions that
        // follow expect its dialog to be showing.
        await(() -> manager.hasCache("interstitial_exit"));
        home.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(text(ad.getWindow().getDecorView()).contains("Ad 102000002"));
        ad.dismiss();
        // Idling runs whatever the dismissal queued on the main looper before the closed list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[interstitial_exit]", closed.toString());
    }

    @Test
    public void menuOpensPrivacyTermsAndFeedback() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[] urls = {"file:///android_asset/privacy.html", "file:///android_asset/user.html"};
        // Items 0 and 1 open WebViewActivity with a bundled asset page in the url extra; item 2
        // starts a mail intent, whose data string is checked instead.
        for (int item = 0; item < 3; item++) {
            // The menu is opened afresh for each item, and the newest dialog is taken as that
            // menu.
            home.findViewById(R.id.tv_title).performClick();
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            menu.getListView().performItemClick(null, item, item);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            if (item < 2) {
                assertEquals(urls[item], next.getStringExtra("url"));
                // Building the web screen with the received intent checks that it starts with that
                // url extra.
                Robolectric.buildActivity(WebViewActivity.class, next).setup();
            } else {
                assertEquals("mailto:feedback@mail.example", next.getDataString());
            }
        }
    }

    @Test
    public void appLockTipShowsOnceAfterTheFirstClean() {
        // A stored count of 1 stands for the state after the first clean, in which home shows the
        // tip.
        PrefsStore.putInt("app_lock_clean_show", 1);
        Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The second home opens no new dialog, so the latest dialog is still the first tip.
        assertSame(tip, ShadowDialog.getLatestDialog());
    }
}
