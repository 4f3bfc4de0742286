package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    public static void awaitScan(JunkScanner scanner) throws InterruptedException {
        for (int i = 0; i < 500 && !scanner.isScanFinished(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("scan did not finish", scanner.isScanFinished());
    }

    private static Set<String> names(ScanItem item) {
        Set<String> names = new HashSet<>();
        for (JunkItemInfo info : item.getChildren()) {
            names.add(info.getName() + ":" + info.getSize());
        }
        return names;
    }

    @Test
    public void scanSortsFilesIntoCategories() throws Exception {
        write(new File(app.getCacheDir(), "a.bin"), 100);
        write(new File(app.getCacheDir(), "img/b.apk"), 50);
        write(new File(ext, "Android/data/com.other/cache/c.dat"), 30);
        write(new File(ext, "tmp/x.TMP"), 10);
        write(new File(ext, "logs/run.log"), 20);
        write(new File(ext, "Download/old.apk"), 300);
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
        assertEquals(510, scanner.getCurrentSize());
        for (ScanItem item : items) {
            assertTrue(item.isScanned());
        }
    }

    @Test
    public void selectionDrivesCategorySizeAndCleanDeletesOnlySelected() throws Exception {
        File apk1 = write(new File(ext, "a/1.apk"), 100);
        File apk2 = write(new File(ext, "b/2.apk"), 200);
        File log = write(new File(ext, "c/3.log"), 5);
        JunkScanner scanner = new JunkScanner();
        scanner.scan();
        awaitScan(scanner);
        ScanItem apks = scanner.getScanItems().get(JunkScanner.APK);
        apks.attachTo(apks);
        assertEquals(300, apks.getSize());

        JunkItemInfo first = apks.getChildren().get(0), second = apks.getChildren().get(1);
        first.setSelected(false);
        assertEquals(300 - first.getSize(), apks.getSize());
        assertTrue(apks.isSelected());
        second.setSelected(false);
        assertEquals(0, apks.getSize());
        assertFalse(apks.isSelected());
        apks.setSelected(true);
        assertEquals(300, apks.getSize());
        (first.getName().equals("2.apk") ? first : second).setSelected(false);

        scanner.clean();
        assertTrue(scanner.isCleaned());
        assertFalse(scanner.isStarted());
        for (int i = 0; i < 500 && (apk1.exists() || log.exists()); i++) {
            Thread.sleep(10);
        }
        assertFalse(apk1.exists());
        assertFalse(log.exists());
        assertTrue(apk2.exists());
        assertEquals(105, scanner.getTotalJunkSize());

        scanner.prepareResult();
        long[] sizes = new long[4];
        for (int i = 0; i < 4; i++) {
            sizes[i] = scanner.getItemSize(i == 3);
        }
        assertEquals("[0, 5, 100, 0]", java.util.Arrays.toString(sizes));
        assertTrue(apks.getChildren().isEmpty());
    }
}
