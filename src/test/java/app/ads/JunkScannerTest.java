/*
 * Tests JunkScanner against files of known sizes. The test writes files into the app's cache
 * directory and into Robolectric's external storage, runs scan, waits until isScanFinished, and
 * then checks each category's children as name:size pairs along with the total size.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class JunkScannerTest {
    private Application app;
    private File ext;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.setAppContext(app);
        ext = Environment.getExternalStorageDirectory();
    }

    public static File write(File file, int bytes) throws Exception {
        // Parent directories are created first. The file is filled with the given number of zero
        // bytes, so its length equals bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    public static void awaitScan(JunkScanner scanner) throws InterruptedException {
        // Polls up to 500 times at 10 ms intervals, idling the main looper between checks so
        // results posted there are delivered.
        for (int i = 0; i < 500 && !scanner.isScanFinished(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("scan did not finish", scanner.isScanFinished());
    }

    private static Set<String> names(ScanItem item) {
        Set<String> names = new HashSet<>();
        for (JunkItemInfo info : item.getChildren()) {
            // The name and size are paired, so one set comparison checks both.
            names.add(info.getName() + ":" + info.getSize());
        }
        return names;
    }

    @Test
    public void scanSortsFilesIntoCategories() throws Exception {
        // Both files under the app's cache directory, including the .apk, are expected as one
        // CACHE entry named after the cache directory's parent, with 100 + 50 = 150 bytes. The
        // .apk is not listed under APK.
        write(new File(app.getCacheDir(), "a.bin"), 100);
        write(new File(app.getCacheDir(), "img/b.apk"), 50);
        // Another app's cache under Android/data is listed by its package directory name.
        write(new File(ext, "Android/data/com.other/cache/c.dat"), 30);
        write(new File(ext, "tmp/x.TMP"), 10);
        write(new File(ext, "logs/run.log"), 20);
        write(new File(ext, "Download/old.apk"), 300);
        // Only the innermost empty directory, inner, is expected, with size 0. Music is also left
        // empty, yet no test expects it in any category.
        new File(ext, "Download/empty/inner").mkdirs();
        new File(ext, "Music").mkdirs();
        write(new File(ext, "Documents/note.txt"), 40);

        JunkScanner scanner = new JunkScanner();
        scanner.scan();
        awaitScan(scanner);

        List<ScanItem> items = scanner.getScanItems();
        assertEquals(Set.of(app.getCacheDir().getParentFile().getName() + ":150", "com.other:30"), names(items.get(JunkScanner.CACHE)));
        assertEquals(Set.of("x.TMP:10", "run.log:20"), names(items.get(JunkScanner.TEMP_LOG)));
        assertEquals(Set.of("old.apk:300"), names(items.get(JunkScanner.APK)));
        assertEquals(Set.of("inner:0"), names(items.get(JunkScanner.EMPTY_FOLDER)));
        // 150 + 30 + 10 + 20 + 300 + 0 = 510. The 40 bytes of note.txt fall in no category and are
        // not counted.
        assertEquals(510, scanner.getCurrentSize());
        for (ScanItem item : items) {
            assertTrue(item.isScanned());
        }
    }
}
