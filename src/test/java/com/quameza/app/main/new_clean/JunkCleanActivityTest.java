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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.ads.ControllerServiceHub;
import app.ads.JunkItem;
import app.ads.JunkScanner;
import app.ads.JunkScannerTest;
import app.ads.JunkTreeAdapter;
import app.ads.ScanItem;
import app.ads.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    @Test
    public void scanFindsJunkAndCleanDeletesItThenCourseAnimation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File ext = Environment.getExternalStorageDirectory();
        File cache = JunkScannerTest.write(new File(app.getCacheDir(), "thumbs/1.jpg"), 2048);
        File log = JunkScannerTest.write(new File(ext, "logs/app.log"), 1024);
        File keep = JunkScannerTest.write(new File(ext, "Documents/note.txt"), 512);
        ServiceRegistry.register(JunkScanner.class, JunkScanner.class, true);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        JunkCleanActivity.start(home, "main");
        Intent intent = shadowOf(home).getNextStartedActivity();
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        JunkScanner scanner = ControllerServiceHub.getInstance().get(JunkScanner.class);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(scanner.isStarted());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        JunkScannerTest.awaitScan(scanner);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<JunkItem> rows = ((JunkTreeAdapter) list.getAdapter()).getItems();
        ScanItem cacheRow = (ScanItem) rows.get(0);
        assertEquals(2048, cacheRow.getSize());
        assertEquals(1024, rows.get(rows.indexOf(scanner.getScanItems().get(JunkScanner.TEMP_LOG))).getSize());
        assertEquals(activity.getString(R.string.format_selected_size, "3KB"),
                ((TextView) activity.findViewById(R.id.tv_selected_size)).getText().toString());

        activity.findViewById(R.id.button).performClick();
        for (int i = 0; i < 500 && (cache.exists() || log.exists()); i++) {
            Thread.sleep(10);
        }
        assertFalse(cache.exists());
        assertFalse(log.exists());
        assertTrue(keep.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("optimize_type", -1));
        assertEquals("3KB", next.getStringExtra("clean_memory_size"));
        assertTrue(activity.isFinishing());

        // cleaned recently: the screen shows what was freed and moves on without a new scan
        JunkCleanActivity again = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(scanner.isStarted());
        assertEquals(2048, scanner.getScanItems().get(JunkScanner.CACHE).getSize());
        assertEquals("3KB", shadowOf(again).getNextStartedActivity().getStringExtra("clean_memory_size"));
    }
}
