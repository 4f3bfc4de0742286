package com.quameza.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;

import core.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static String next(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void launcherOpensSplashThenHomeWithPanelC() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainFragmentC);
        assertEquals("空间清理", ((TextView) home.findViewById(R.id.tv_space_clean)).getText().toString());
    }

    @Test
    public void eachTileOpensItsScreen() {
        HomeActivity home = home();
        int[] tiles = {R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6};
        Class<?>[] screens = {BoostActivity.class, SpaceCleanActivity.class, CourseAnimActivity.class,
                CourseAnimActivity.class, WeChatCleanActivity.class, SecurityScanActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 2 || i == 3) {
                assertEquals(5 - i, next.getIntExtra("optimize_type", -1));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void junkCleanAsksForStorageFirst() {
        HomeActivity home = home();
        MainFragmentC panel = (MainFragmentC) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        panel.cleanView.findViewById(R.id.iv_inside_circle).performClick();
        assertNull(next(home));
        assertArrayEquals(BaseFragment.STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseFragment.STORAGE);
        panel.cleanView.findViewById(R.id.iv_inside_circle).performClick();
        assertEquals(JunkCleanActivity.class.getName(), next(home));
    }

    @Test
    public void menuOpensPrivacyTermsAndFeedback() {
        HomeActivity home = home();
        String[] urls = {"file:///android_asset/privacy.html", "file:///android_asset/user.html"};
        for (int item = 0; item < 3; item++) {
            home.findViewById(R.id.tv_title).performClick();
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            menu.getListView().performItemClick(null, item, item);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            if (item < 2) {
                assertEquals(urls[item], next.getStringExtra("url"));
                Robolectric.buildActivity(WebViewActivity.class, next).setup();
            } else {
                assertEquals("mailto:feedback@mail.example", next.getDataString());
            }
        }
    }
}
