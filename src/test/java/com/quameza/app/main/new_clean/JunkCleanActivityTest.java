/*
 * Walks one junk-clean run from start to finish. Files of known size are written to the cache and
 * to external storage, and the screen asks for storage permission and scans once it is granted. It
 * shows a foldable tree of categories and entries, deletes only what stays selected, and hands the
 * freed size to the course animation. The test then follows the result page's rescan and opens the
 * screen twice more, inside and after FeatureConfig.LIMIT_MS, to check both branches. Each step
 * waits on the scanner taken from the locator after registration.
 */
package com.quameza.app.main.new_clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.result.CompletePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.ads.ServiceLocator;
import app.ads.FeatureConfig;
import app.ads.JunkItem;
import app.ads.JunkScanner;
import app.ads.JunkScannerTest;
import app.ads.JunkTreeAdapter;
import app.ads.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    /**
     * Scrolls so the holder is bound before it is looked up; the 20 ms idle lets layout run, and
     * without it findViewHolderForAdapterPosition can return null for an unbound position.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the selected-size text, which the test compares with format_selected_size filled in
     * by hand.
     */
    private static String selected(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_selected_size)).getText().toString();
    }

    /** Scan, fold and pick rows, clean; the result page rescans; a visit in the window shows what was freed, one after it the junk left. */
    @Test
    public void scanFindsJunkAndCleanDeletesItThenCourseAnimation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File ext = Environment.getExternalStorageDirectory();
        // Sizes of 2048, 1024 and 4096 bytes keep totals readable: the three junk files make 7168
        // bytes, shown as 7KB; note.txt is a file the scan must leave alone.
        File cache = JunkScannerTest.write(new File(app.getCacheDir(), "thumbs/1.jpg"), 2048);
        File log = JunkScannerTest.write(new File(ext, "logs/app.log"), 1024);
        File apk = JunkScannerTest.write(new File(ext, "Download/game.APK"), 4096);
        File keep = JunkScannerTest.write(new File(ext, "Documents/note.txt"), 512);
        // Registers JunkScanner before the screen looks it up, so the test and the screen share
        // the scanner the locator hands out.
        ServiceRegistry.register(JunkScanner.class, JunkScanner.class, true);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        JunkCleanActivity.start(home, "main");
        Intent intent = shadowOf(home).getNextStartedActivity();
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        JunkScanner scanner = ServiceLocator.getInstance().get(JunkScanner.class);
        // Without granted storage permission, the screen requests it with code 100 and does not
        // start the scan.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(scanner.isStarted());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is made on the shadow application before the callback is called, so a
        // permission check made inside the callback sees it.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        JunkScannerTest.awaitScan(scanner);

        // rows: cache, its entry, logs, app.log, APKs, game.APK, empty folders; all selected
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<JunkItem> rows = ((JunkTreeAdapter) list.getAdapter()).getItems();
        assertEquals(2048, rows.get(0).getSize());
        assertEquals("app.log", rows.get(3).getName());
        // All three files start selected: 2048 + 1024 + 4096 = 7168 bytes, which is 7KB.
        assertEquals(activity.getString(R.string.format_selected_size, "7KB"), selected(activity));
        // a tap on a category folds it and a second unfolds it
        row(list, 2).performClick();
        // Folding the logs category hides its one entry, so 7 rows become 6; unfolding brings back
        // 7.
        assertEquals(6, list.getAdapter().getItemCount());
        row(list, 2).performClick();
        assertEquals(7, list.getAdapter().getItemCount());
        // a category's check box takes its entries along; an entry's takes its category
        row(list, 2).findViewById(R.id.iv_check_box).performClick();
        // Unchecking logs also unchecks app.log at row 3; unchecking game.APK at row 5 then
        // unchecks APKs at row 4, which leaves only the 2048-byte cache entry, 2KB.
        assertFalse(row(list, 3).findViewById(R.id.iv_check_box).isSelected());
        row(list, 5).findViewById(R.id.iv_check_box).performClick();
        assertFalse(row(list, 4).findViewById(R.id.iv_check_box).isSelected());
        assertEquals(activity.getString(R.string.format_selected_size, "2KB"), selected(activity));

        // The test polls for up to about five seconds (500 × 10 ms) instead of assuming the file
        // is gone when the click returns.
        activity.findViewById(R.id.button).performClick();
        for (int i = 0; i < 500 && cache.exists(); i++) {
            Thread.sleep(10);
        }
        assertFalse(cache.exists());
        assertTrue(log.exists() && apk.exists() && keep.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        // Type 0 is the one whose page title is clean_text in CompletePageActivityTest; the size
        // extra is the 2KB that stayed selected, and the clean screen finishes itself.
        assertEquals(0, next.getIntExtra("optimize_type", -1));
        assertEquals("2KB", next.getStringExtra("clean_memory_size"));
        assertTrue(activity.isFinishing());
        // the course animation opens the result page, which rescans
        CourseAnimActivity anim = Robolectric.buildActivity(CourseAnimActivity.class, next).setup().get();
        // Three seconds of main-looper time let the animation start the result page, which the
        // next line builds from the intent it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Robolectric.buildActivity(CompletePageActivity.class, shadowOf(anim).getNextStartedActivity()).setup();
        JunkScannerTest.awaitScan(scanner);

        // cleaned recently: the screen shows what was freed and moves on without a new scan
        JunkCleanActivity again = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The located scanner's cache entry still reports 2048 bytes, and the screen passes "2KB"
        // on again, the size freed by the earlier clean.
        assertEquals(2048, scanner.getScanItems().get(JunkScanner.CACHE).getSize());
        assertEquals("2KB", shadowOf(again).getNextStartedActivity().getStringExtra("clean_memory_size"));

        // after the window: the junk left, by category, and a clean deletes it
        ShadowSystemClock.advanceBy(Duration.ofMillis(FeatureConfig.LIMIT_MS));
        JunkCleanActivity third = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        JunkScannerTest.awaitScan(scanner);
        rows = ((JunkTreeAdapter) ((RecyclerView) third.findViewById(R.id.recycler_view)).getAdapter()).getItems();
        // The cache category now has no entry, so the log and APK entries move up to rows 2 and 4;
        // 1024 + 4096 = 5120 bytes is 5KB.
        assertEquals(List.of("app.log", "game.APK"), List.of(rows.get(2).getName(), rows.get(4).getName()));
        assertEquals(activity.getString(R.string.format_selected_size, "5KB"), selected(third));
        third.findViewById(R.id.button).performClick();
        for (int i = 0; i < 500 && (log.exists() || apk.exists()); i++) {
            Thread.sleep(10);
        }
        // Both remaining junk files must be deleted, while note.txt, never listed as junk, stays.
        assertFalse(log.exists() || apk.exists());
        assertTrue(keep.exists());
        assertEquals("5KB", shadowOf(third).getNextStartedActivity().getStringExtra("clean_memory_size"));
    }
}
