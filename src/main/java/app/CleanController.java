package app;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.AdConfigService;
import app.ads.ServiceLocator;
import cm.lib.core.im.CMObserverIntelligence;

/**
 * The deep clean scan, one for the app: walks the shared storage and reports its files in three groups,
 * 0 big files (10 MB and more), 1 APKs, 2 logs, each once and on the main thread.
 */
public class CleanController extends CMObserverIntelligence<CleanController.Listener> {
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    public interface Listener {
        void onScanStarted();

        void onScanFinished();

        void onItemsFound(int category, List<CleanItem> items);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    public void startScan() {
        notifyListeners(Listener::onScanStarted);
        ServiceLocator.getInstance().get(AdConfigService.class).runInBackground(() -> {
            List<List<CleanItem>> groups = new ArrayList<>();
            for (int i = 0; i < 3; i++) groups.add(new ArrayList<>());
            walk(Environment.getExternalStorageDirectory(), groups);
            handler.post(() -> {
                for (int i = 0; i < 3; i++) {
                    for (Listener listener : listeners) listener.onItemsFound(i, groups.get(i));
                }
                notifyListeners(Listener::onScanFinished);
            });
        });
    }

    /** The group of a file: 1 for an APK, 2 for a log, 0 for any other big file, -1 for none. */
    public static int categoryOf(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".apk")) return 1;
        if (name.endsWith(".log")) return 2;
        return file.length() >= BIG_FILE_SIZE ? 0 : -1;
    }

    public static void walk(File dir, List<List<CleanItem>> groups) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, groups);
            } else if (categoryOf(file) >= 0) {
                groups.get(categoryOf(file)).add(new CleanItem(file));
            }
        }
    }
}
