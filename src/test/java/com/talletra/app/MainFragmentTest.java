/*
 * Tests the home panel fragment placed into a fresh HomeActivity. The tests cover its storage text
 * and the feature list that fills once the junk scan ends. They also cover the fix icon, with its
 * one-time popup, shown when a dangerous storage permission is not granted. A last test checks the
 * top card, which shows the course animation before junk clean. Screens are started by taps and
 * read back from the shadow activity, after first draining screens the ads started on their own.
 */
package com.talletra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;

import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;

import app.ads.JunkScanner;
import app.ads.ServiceRegistry;
import app.ads.ServiceLocator;
import common.ICourseMgr;
import common.MainMgr;
import common.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Field initialisers run for each test instance, so every test gets its own activity, created,
     * resumed and visible.
     */
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
    HomeActivity home = controller.get();

    MainFragment panelD() {
        MainFragment panel = MainFragment.getInstance("main");
        // commitNow attaches the fragment before returning, so its views can be read at once.
        home.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, panel).commitNow();
        return panel;
    }

    @Test
    public void panelShowsStorageAndFillsListByScan() throws Exception {
        // a fresh scanner: an earlier test's scan never ends once its looper is reset
        ServiceRegistry.register(JunkScanner.class, JunkScanner.class, true);
        MainFragment panel = panelD();
        // Only the form is checked: text on both sides of a slash, and the fixed suffix on the
        // percentage.
        assertTrue(panel.tvSize.getText().toString().matches(".+/.+"));
        assertTrue(panel.tvSizePro.getText().toString().endsWith("%已使用"));
        // The load area's height drops to 0 when the scan ends; each of up to 200 tries sleeps 10
        // ms and runs 100 ms of looper time.
        for (int i = 0; i < 200 && panel.mLlLoad.getLayoutParams().height != 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(0, panel.mLlLoad.getLayoutParams().height);
        // One row per MainMgr title, each with a summary set.
        assertEquals(MainMgr.TITLES.length, panel.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < MainMgr.TITLES.length; i++) {
            assertNotNull(panel.mainAdapter.list.get(i).getSummary());
        }
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the ads opened by themselves
        }
        // Tapping position 1 opens the boost screen.
        panel.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(BoostActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fixItemShowsIconAndPopupOnce() {
        // Declaring READ_EXTERNAL_STORAGE as dangerous, with no grant, leads the panel to show the
        // fix icon and the popup.
        PermissionInfo info = new PermissionInfo();
        info.name = Manifest.permission.READ_EXTERNAL_STORAGE;
        info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(info);
        MainFragment panel = panelD();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.mIvRight.getVisibility());
        assertNotNull(panel.mPopupWindow);
        // Showing the popup also clears show_fix_popup, so after pause and resume the icon stays
        // but no popup is made.
        assertFalse(PrefUtils.getPreferences(home).getBoolean("show_fix_popup", true));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.mIvRight.getVisibility());
        assertNull(panel.mPopupWindow);
    }

    @Test
    public void topTapShowsCourseFirstThenJunkClean() {
        MainFragment panel = panelD();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the ads opened by themselves
        }
        panel.mRlTopLayout.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        // Until the course for type 0 is marked shown, the top card leads to the course animation;
        // afterwards it opens JunkCleanActivity directly.
        assertEquals(0, next.getIntExtra("optimize_type", -1));
        ServiceLocator.getInstance().get(ICourseMgr.class).setCourseShown(0);
        panel.mRlTopLayout.performClick();
        assertEquals(JunkCleanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
