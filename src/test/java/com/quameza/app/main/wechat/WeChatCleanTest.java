/*
 * Tests the WeChat cleaner by writing files of known byte counts under tencent/MicroMsg and
 * Android/data. It waits for the scan to enable the clean button, then checks each row's size, the
 * total, the deletion and the hand-off to the course animation. await() polls with real sleeps
 * while running the main looper, because the scan and the clean finish on their own schedule.
 */
package com.quameza.app.main.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WeChatCleanTest {

    /**
     * Creates parent folders and writes the given number of zero bytes, replacing any earlier
     * file.
     */
    static File file(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Up to 500 tries of 10 ms, about five seconds; the final assert fails the test if the
     * condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void foldersAreSizedPerRowThenCleaned() throws Exception {
        File junk = file("tencent/MicroMsg/xlog/a.xlog", 1000);
        file("Android/data/com.tencent.mm/cache/b/c.tmp", 500);
        File mini = file("tencent/MicroMsg/wxanewfiles/app/d.wxapkg", 2000);
        file("tencent/MicroMsg/Download/report.pdf", 3000);

        WeChatCleanActivity activity = Robolectric.buildActivity(WeChatCleanActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        await(() -> activity.btnClean.isEnabled());
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Row sizes use 1000-byte kB: the xlog and c.tmp files share row 0, 1000 + 500 = 1500
        // shown as 1.50 kB, and the 6500-byte total shows as 6.50 kB.
        assertEquals("1.50 kB", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_size)).getText().toString());
        assertEquals("2.00 kB", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_size)).getText().toString());
        assertEquals("3.00 kB", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_size)).getText().toString());
        assertEquals("6.50 kB", activity.tvSize.getText().toString());

        activity.btnClean.performClick();
        await(activity::isFinishing);
        assertFalse(junk.exists());
        assertFalse(mini.exists());
        // Only the file inside wxanewfiles is removed; the wxanewfiles folder itself stays.
        assertTrue(mini.getParentFile().getParentFile().exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("optimize_type", -1));
        // The size passed on uses 1024-byte units: 6500 / 1024 ≈ 6.35, shown as 6.3KB; type 6
        // matches the wechat title in CompletePageActivityTest.
        assertEquals("6.3KB", next.getStringExtra("clean_memory_size"));
    }
}
