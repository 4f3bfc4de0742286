/*
 * Robolectric tests of the boost and deep-boost screens on a fake device with two installed
 * launcher apps and 4 GiB of memory, half of it free. BoostPresenter, FeatureConfig and
 * FloatWindowManager come from ServiceLocator and are shared with the activities, so a boost
 * started on the presenter also empties a deep-boost screen's list. A stopped app is observed
 * through ShadowActivityManager's background package. Deep boost needs an accessibility service
 * and overlay permission, which grantDeepBoostPermissions sets up. waitFor, row and untick are
 * static so DeepCleanTest can reuse them.
 */
package com.quameza.app.main.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.FloatWindowManager;
import app.ForceStopService;
import app.PermissionUtil;
import app.ads.AppItem;
import app.ads.BoostPresenter;
import app.ads.ServiceLocator;
import app.ads.FeatureConfig;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * Both fields are set up for each test instance, after Robolectric has created the
     * application.
     */
    public final Context context = RuntimeEnvironment.getApplication();
    public final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    @Before
    public void installApps() {
        // Each package gets an activity with a MAIN/LAUNCHER filter, so the package manager
        // resolves it as a launchable app.
        for (String pkg : new String[]{"com.example.maps", "com.example.chat"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // substring(12) drops the twelve-character "com.example." prefix, so the labels become
            // "maps" and "chat".
            info.applicationInfo.nonLocalizedLabel = pkg.substring(12);
            shadowOf(context.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB of total memory and 2L << 30 is 2 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 2L << 30;
        shadowOf(am).setMemoryInfo(memory);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, idling the main looper and sleeping 10 ms on each pass, which
        // gives background work about five seconds of real time. The closing assert fails the test
        // if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The row at a list position, laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The list is measured at 1080 by 5000 pixels so every row of these short lists is laid
        // out; findViewHolderForAdapterPosition returns null for a position with no laid-out row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Unticks the row of the given app; the list has a header row above the apps. */
    public static void untick(RecyclerView list, java.util.List<AppItem> data, String pkg) {
        for (int i = 0; i < data.size(); i++) {
            // Adapter position i + 1 skips the header row. The call only clicks the row's check
            // box, so it toggles the tick, and every item with a matching package is clicked.
            if (data.get(i).getPackageName().equals(pkg)) row(list, i + 1).findViewById(R.id.iv_check_box).performClick();
        }
    }

    public String stoppedPackage() {
        // The shadow keeps only the package from the latest killBackgroundProcesses call, so this
        // shows the last app stopped.
        return ((ShadowActivityManager) org.robolectric.shadow.api.Shadow.extract(am)).getBackgroundPackage();
    }

    @Test
    public void boostListsTheAppsAndStopsTheSelectedOnes() throws Exception {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class, new Intent().putExtra("from", "main")).setup().get();
        BoostPresenter presenter = ServiceLocator.getInstance().get(BoostPresenter.class);
        // Waits until the presenter's scan is done and both installed apps are listed.
        waitFor(() -> !presenter.isBusy() && activity.adapter.getDataCount() == 2);
        assertEquals("2", activity.tvCount.getText().toString());
        // Both apps start ticked; unticking maps halves the target to 1L << 30.
        assertEquals(2L << 30, activity.getTargetProgress());

        untick(activity.recyclerView, activity.adapter.getData(), "com.example.maps");
        assertFalse(activity.ivSelectAll.isSelected());
        assertEquals(1L << 30, activity.getTargetProgress());
        // Boost stops only ticked apps, so chat is stopped while maps stays in the presenter's
        // items, and the screen moves on to the animation with optimize_type 1.
        activity.button.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("optimize_type", -1));
        assertTrue(activity.isFinishing());
        // Polls until the presenter's list has shrunk to the one unticked app.
        waitFor(() -> presenter.items.size() == 1);
        assertEquals("com.example.chat", stoppedPackage());
        assertEquals("com.example.maps", presenter.items.get(0).getPackageName());
    }

    @Test
    public void boostedAppsLeaveTheTotal() throws Exception {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        BoostPresenter presenter = ServiceLocator.getInstance().get(BoostPresenter.class);
        waitFor(() -> !presenter.isBusy() && activity.adapter.getDataCount() == 2);
        // With both apps ticked, the boost removes both from the list and the target falls to 0.
        activity.button.performClick();
        waitFor(() -> activity.adapter.getDataCount() == 0);
        assertEquals(0, activity.getTargetProgress());
    }

    @Test
    public void deepBoostDropsTheSizeOfAppsTheBoostStopped() throws Exception {
        DeepBoostActivity activity = Robolectric.buildActivity(DeepBoostActivity.class).setup().get();
        // Deep boost is ready once its button is enabled and both apps are listed.
        waitFor(() -> activity.button.isEnabled() && activity.adapter.getDataCount() == 2);
        // the boost screen's stop, reported to every screen that lists the scan
        ServiceLocator.getInstance().get(BoostPresenter.class).startBoost();
        // The presenter's boost stopped both apps, so the deep-boost list empties, its target is 0
        // and its button is disabled.
        waitFor(() -> activity.adapter.getDataCount() == 0);
        assertEquals(0, activity.getTargetProgress());
        assertFalse(activity.button.isEnabled());
    }

    @Test
    public void boostRightAfterABoostGoesStraightToTheAnimation() {
        // recordOptimize(1) records a boost as just done. The next boost screen therefore starts
        // the animation with type 1 at once and finishes, without leaving its scan view running.
        ServiceLocator.getInstance().get(FeatureConfig.class).recordOptimize(1);
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("optimize_type", -1));
        assertTrue(activity.isFinishing());
        assertFalse(activity.scanView.isRunning());
    }

    @Test
    public void deepBoostAsksForPermissionsThenStopsTheSelectedApps() throws Exception {
        ActivityController<DeepBoostActivity> controller = Robolectric.buildActivity(DeepBoostActivity.class,
                new Intent().putExtra("from", "main")).setup();
        DeepBoostActivity activity = controller.get();
        waitFor(() -> activity.button.isEnabled() && activity.adapter.getDataCount() == 2);

        // With no accessibility service enabled, the first press shows the accessibility guidance.
        activity.button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.guidance_accessibility), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        grantDeepBoostPermissions();
        // With accessibility granted but overlays denied, the press shows the floating-window
        // guidance instead; the checks run in this order.
        ShadowSettings.setCanDrawOverlays(false);
        activity.button.performClick();
        assertEquals(context.getString(R.string.guidance_float),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowSettings.setCanDrawOverlays(true);
        untick(activity.recyclerView, activity.adapter.getData(), "com.example.maps");
        activity.button.performClick();
        // With both permissions granted and maps unticked, the press shows the floating window and
        // stopping begins.
        assertTrue(activity.floatWindowShown);

        // The stopping task comes back through DeepBoostActivity.launch; singleTask delivers it as a new intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertTrue(back.getBooleanExtra("skip_to_complete", false));
        assertEquals("com.example.chat", stoppedPackage());
        // newIntent hands the return intent to the same instance, as singleTask would. With
        // skip_to_complete set, the screen moves on to the animation with optimize_type 5.
        controller.newIntent(back);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("optimize_type", -1));
    }

    @Test
    public void deepBoostStopsOnlyTheAppsTickedAfterClearingAll() throws Exception {
        grantDeepBoostPermissions();
        DeepBoostActivity activity = Robolectric.buildActivity(DeepBoostActivity.class).setup().get();
        waitFor(() -> activity.button.isEnabled() && activity.adapter.getDataCount() == 2);

        // The select-all box clears every row and disables the button. The toggling click in
        // untick then ticks chat again, so one app is selected.
        activity.ivCheckBox.performClick();
        assertFalse(activity.button.isEnabled());
        untick(activity.recyclerView, activity.adapter.getData(), "com.example.chat");
        activity.button.performClick();

        TextView title = ServiceLocator.getInstance().get(FloatWindowManager.class).view.findViewById(R.id.tv_title);
        // The floating window's title is formatted with the number of apps being stopped, here 1.
        assertEquals(context.getString(R.string.float_window_title, 1), title.getText().toString());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.example.chat", stoppedPackage());
    }

    public void grantDeepBoostPermissions() {
        // The PermissionUtil service id goes into the enabled-services secure setting, and a
        // matching ForceStopService entry goes into the accessibility manager's enabled list;
        // overlays are allowed as well.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, PermissionUtil.serviceId(context));
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setComponentName(new ComponentName(context, ForceStopService.class));
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
        ShadowSettings.setCanDrawOverlays(true);
    }
}
