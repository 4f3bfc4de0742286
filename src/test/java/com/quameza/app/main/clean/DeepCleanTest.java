/*
 * Robolectric tests of the deep-clean scan over external storage and of the deep-clean guide
 * animation. Each scan test writes files of set sizes under the storage root, builds
 * DeepCleanActivity and waits through BoostTest.waitFor until the adapter holds three groups: big
 * files, APKs and logs, in that order. Selection is checked through getTargetProgress, which sums
 * the sizes of ticked files. Rows are reached through BoostTest.row, and only non-empty groups
 * appear as rows.
 */
package com.quameza.app.main.clean;

import static com.quameza.app.main.boost.BoostTest.row;
import static com.quameza.app.main.boost.BoostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.deepclean.DeepCleanGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import app.CleanGroup;
import app.CleanItem;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {
    /**
     * The external storage root is resolved when the test instance is created.
     */
    public final File root = Environment.getExternalStorageDirectory();

    @Before
    public void grantStorage() {
        // Both storage permissions are granted before each test, so the scan runs without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public File file(String path, long size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly size bytes without writing content; the parent
            // folders are created first.
            out.setLength(size);
        }
        return file;
    }

    public DeepCleanActivity scan() throws Exception {
        DeepCleanActivity activity = Robolectric.buildActivity(DeepCleanActivity.class, new Intent().putExtra("from", "main")).setup().get();
        // scan returns only once the adapter has its three groups.
        waitFor(() -> activity.adapter.getGroups().size() == 3);
        return activity;
    }

    @Test
    public void deepCleanFindsThreeGroupsAndDeletesTheSelectedFiles() throws Exception {
        File movie = file("Movies/big.mp4", 12L << 20);
        File apk = file("Download/old.apk", 3000);
        File log = file("logs/app.log", 2000);
        // The 1000-byte note fits no group, so it is left out of the total and must survive the
        // clean.
        File note = file("Documents/note.txt", 1000);
        DeepCleanActivity activity = scan();

        CleanGroup big = activity.adapter.getGroups().get(0);
        assertEquals(activity.getString(R.string.title_big_file), big.getTitle());
        assertEquals(movie, big.getChildren().get(0).file);
        assertEquals(apk, activity.adapter.getGroups().get(1).getChildren().get(0).file);
        assertEquals(log, activity.adapter.getGroups().get(2).getChildren().get(0).file);
        // The total is the 12 MiB movie, the 3000-byte APK and the 2000-byte log, all ticked after
        // the scan.
        assertEquals((12L << 20) + 5000, activity.getTargetProgress());

        // Rows: big title, movie, APK title, apk, log title, log. Untick the log.
        row(activity.mRecyclerView, 5).findViewById(R.id.iv_check_box).performClick();
        // Unticking the log leaves 12 MiB plus the 3000-byte APK.
        assertEquals((12L << 20) + 3000, activity.getTargetProgress());
        activity.mButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("optimize_type", -1));
        // Only ticked files are deleted; the unticked log and the unmatched note stay.
        waitFor(() -> !movie.exists() && !apk.exists());
        assertTrue(log.exists());
        assertTrue(note.exists());
    }

    @Test
    public void aGroupTitleTicksAndClearsAllItsFiles() throws Exception {
        // Two logs of 10 and 20 bytes make the log group the only one with rows, so row 0 is its
        // title.
        file("a.log", 10);
        file("b.log", 20);
        DeepCleanActivity activity = scan();

        TextView title = row(activity.mRecyclerView, 0).findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.title_log), title.getText().toString());
        row(activity.mRecyclerView, 0).findViewById(R.id.iv_check_box).performClick();
        for (CleanItem item : activity.adapter.getGroups().get(2).getChildren()) assertFalse(item.isSelected());
        // Clearing the title unticks both logs, giving a total of 0 and a disabled button; ticking
        // it again gives 10 + 20 = 30.
        assertEquals(0, activity.getTargetProgress());
        assertFalse(activity.mButton.isEnabled());
        row(activity.mRecyclerView, 0).findViewById(R.id.iv_check_box).performClick();
        assertEquals(30, activity.getTargetProgress());
    }

    @Test
    public void emptyStorageShowsTheEmptyState() throws Exception {
        // A 100-byte text file matches no group, so the adapter holds one item, the empty-state
        // text.
        file("small.txt", 100);
        DeepCleanActivity activity = scan();

        assertEquals(1, activity.adapter.getItemCount());
        TextView empty = (TextView) row(activity.mRecyclerView, 0);
        assertEquals(activity.getString(R.string.empty_text), empty.getText().toString());
    }

    @Test
    public void deepCleanGuidePlaysThreeRoundsThenCloses() {
        DeepCleanGuideActivity guide = Robolectric.buildActivity(DeepCleanGuideActivity.class).setup().get();
        assertTrue(guide.mAutoSwitchLayout.isStart());
        // After five one-second steps the guide is still open; it finishes within the sixth
        // second.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(guide.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(guide.isFinishing());
    }
}
