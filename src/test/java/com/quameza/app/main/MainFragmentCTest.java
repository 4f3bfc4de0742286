/*
 * Robolectric tests that the home panel's six tiles and its clean circle open the right screens,
 * and that the two cleaning entries ask for storage first. click drains intents already started,
 * clicks a view and encodes the next started intent as one string, so each assertion compares a
 * single value. VipStatus.vip is a static flag, so notVip resets it after every test.
 */
package com.quameza.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;

import core.BaseFragment;
import core.VipStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentCTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh home screen.
     */
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    String click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // The empty loop drains every intent recorded so far, so only the intent started by this
        // click is returned.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the ads opened by themselves
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Returns null when nothing started and the action when the intent has no component, as
        // for the permission request. Otherwise it returns the class name with the optimize_type
        // extra appended, -1 when absent; tile 3 gives the CourseAnimActivity name followed by 3.
        return next == null ? null : next.getComponent() == null ? next.getAction()
                : next.getComponent().getClassName() + next.getIntExtra("optimize_type", -1);
    }

    @After
    public void notVip() {
        VipStatus.vip = false;
    }

    @Test
    public void eachTileOpensItsScreen() {
        int[] tiles = {R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6};
        Class<?>[] screens = {BoostActivity.class, SpaceCleanActivity.class, CourseAnimActivity.class,
                CourseAnimActivity.class, WeChatCleanActivity.class, SecurityScanActivity.class};
        // -1 marks screens started without an optimize_type extra; tiles 3 and 4 both open the
        // animation and differ only by types 3 and 2.
        int[] types = {-1, -1, 3, 2, -1, -1};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName() + types[i], click(home.findViewById(tiles[i])));
        }
    }

    @Test
    public void cleansAskForStorageFirst() {
        VipStatus.vip = true;
        View circle = null;
        for (int i = 0; i < 2; i++) {
            // Each pass uses a new home: pass 0 clicks the clean circle, pass 1 the second tile,
            // and both must request exactly BaseFragment.STORAGE.
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            MainFragmentC panel = (MainFragmentC) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
            circle = panel.cleanView.findViewById(R.id.iv_inside_circle);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(i == 0 ? circle : home.findViewById(R.id.fl_2)));
            assertArrayEquals(BaseFragment.STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        }
        // After the grant, the last home of the loop is reused, which is why circle is kept
        // outside the loop; the same two views now open their clean screens directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseFragment.STORAGE);
        assertEquals(JunkCleanActivity.class.getName() + -1, click(circle));
        assertEquals(DeepCleanActivity.class.getName() + -1, click(home.findViewById(R.id.fl_2)));
    }
}
