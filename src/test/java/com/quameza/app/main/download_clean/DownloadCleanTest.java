/*
 * Drives the download cleaner through Robolectric. Real files are written to the public Downloads
 * folder, and the activity, its first fragment's list, the detail dialog, the confirm dialog and
 * the manager behind them are checked against those files. The DownloadCleanManager comes from the
 * ServiceLocator, so its lists are cleared before every test. Tests that build the activity idle
 * the main looper before they read the list. The last test starts from the space-clean screen and
 * checks that it hands over to the download cleaner with "tool" as its source.
 */
package com.quameza.app.main.download_clean;

import static com.quameza.app.main.boost.BoostTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.ads.ServiceLocator;
import app.ads.DownloadCleanManager;
import app.ads.DownloadFileItem;

@RunWith(RobolectricTestRunner.class)
public class DownloadCleanTest {
    /**
     * Resolved once per test instance; file() creates the folder on demand because it may not
     * exist yet.
     */
    public final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * The manager is fetched from the shared locator, so without this, files listed by an earlier
     * test could still be held and throw off the counts below.
     */
    @Before
    public void forgetEarlierLists() {
        ServiceLocator.getInstance().get(DownloadCleanManager.class).clear();
    }

    /**
     * Writes 2048 zero bytes and overwrites any file of that name, so every file here has the same
     * size and getSelectedSize equals 2048 times the number selected.
     */
    public File file(String name) throws Exception {
        downloads.mkdirs();
        File file = new File(downloads, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    @Test
    public void downloadCleanListsTheDownloadsAndDeletesTheSelectedOnes() throws Exception {
        File photo = file("photo.jpg");
        File paper = file("paper.pdf");
        File app = file("game.apk");
        DownLoadCleanActivity activity = Robolectric.buildActivity(DownLoadCleanActivity.class,
                new Intent().putExtra("from", "tool")).setup().get();
        // The list is filled after setup, so pending main-thread work must run before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = activity.fragments.get(0).getView().findViewById(R.id.recycler_view);
        // Three files are listed, so the empty text is hidden; nothing starts selected, so the
        // clean button stays disabled.
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.fragments.get(0).getView().findViewById(R.id.tv_empty).getVisibility());
        assertFalse(activity.mBtDownloadClean.isEnabled());

        List<DownloadFileItem> files = ((DownloadCleanFragment) activity.fragments.get(0)).items;
        // The row is found by the file's index in the fragment's own list, so the test does not
        // rely on list order; a tap on the row body opens the detail dialog instead of selecting
        // the file.
        row(all, files.indexOf(item(files, paper))).performClick();
        DownloadCleanDetailDialog detail = (DownloadCleanDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("paper.pdf", detail.mTvFileName.getText().toString());
        detail.dismiss();
        // Only the check box selects; one selected file is enough to enable the button, which then
        // asks for confirmation before anything is deleted.
        row(all, files.indexOf(item(files, app))).findViewById(R.id.iv_check_box).performClick();
        assertTrue(activity.mBtDownloadClean.isEnabled());
        activity.mBtDownloadClean.performClick();
        assertTrue(activity.cleanDialog.isShowing());
        activity.cleanDialog.mTvClean.performClick();

        // Only the selected APK is gone; the type 8 passed on matches the download_clean title in
        // CompletePageActivityTest.
        assertFalse(app.exists());
        assertTrue(photo.exists() && paper.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("optimize_type", -1));
    }

    /**
     * Linear search by File equality; it returns null when no item wraps the file, and indexOf
     * then yields -1.
     */
    public static DownloadFileItem item(List<DownloadFileItem> items, File file) {
        for (DownloadFileItem item : items) if (item.getFile().equals(file)) return item;
        return null;
    }

    @Test
    public void eachTabListsItsTypeAndTheSelectionIsShared() throws Exception {
        file("song.mp3");
        file("clip.mp4");
        file("notes.docx");
        file("backup.zip");
        file("tool.apk");
        file("data.bin");
        // The manager is queried directly, without the activity: tab 1 holds all six files, tab 2
        // holds two including clip.mp4, and tabs 3 to 5 each start with the named file.
        DownloadCleanManager manager = ServiceLocator.getInstance().get(DownloadCleanManager.class);

        assertEquals(6, manager.getFiles(1).size());
        assertEquals(2, manager.getFiles(2).size());
        assertEquals("notes.docx", manager.getFiles(3).get(0).getName());
        assertEquals("backup.zip", manager.getFiles(4).get(0).getName());
        assertEquals("tool.apk", manager.getFiles(5).get(0).getName());
        assertEquals(7, item(manager.getFiles(2), new File(downloads, "clip.mp4")).getSubType());

        // A selection made on an item taken from tab 5 is counted by the manager's totals: one
        // file of 2048 bytes gives a count of 1 and a size of 2048.
        manager.getFiles(5).get(0).setSelected(true);
        assertEquals(1, manager.getSelectedCount());
        assertEquals(2048, manager.getSelectedSize());
    }

    @Test
    public void emptyDownloadsShowTheEmptyState() throws Exception {
        // No files are written in this test and no "from" extra is passed, so the first tab shows
        // its empty text.
        DownLoadCleanActivity activity = Robolectric.buildActivity(DownLoadCleanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.fragments.get(0).getView().findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void spaceCleanShowsTheStorageUseAndLeadsToDownloadClean() {
        SpaceCleanActivity activity = Robolectric.buildActivity(SpaceCleanActivity.class).setup().get();
        // Only checks that some storage text is shown, not its value, because the value depends on
        // the emulated storage.
        assertTrue(((TextView) activity.findViewById(R.id.tv_space_info)).getText().length() > 0);
        activity.findViewById(R.id.bt_download_clean).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownLoadCleanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tool", next.getStringExtra("from"));
    }
}
