package app.ads;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clean.apple.app.R;

import cm.lib.core.im.CMObserverIntelligence;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one junk scanner. A scan walks the app's cache folder and the external storage in the
 * background and sorts what it finds into four categories: caches (anything under a folder named
 * cache), temporary and log files, APK files, and empty folders. Listeners hear of it on the main
 * thread. A clean deletes the selected entries in the background; for a while after it, the scanner
 * counts as cleaned and keeps what each category freed.
 */
public class JunkScanner extends CMObserverIntelligence<ScanListener> {
    public static final int CACHE = 0, TEMP_LOG = 1, APK = 2, EMPTY_FOLDER = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<ScanItem> scanItems = new ArrayList<>();
    private final Context context;
    private boolean started, finished;
    private volatile String currentPath;
    private volatile long currentSize;
    private long lastReport;
    private long cleanTime = -FeatureConfig.LIMIT_MS, cleanedSize, resultGiven;
    private long[] cleanedSizes = new long[4];
    private int resultIndex;

    public JunkScanner() {
        context = ServiceLocator.getAppContext();
        int[] names = {R.string.junk_cache, R.string.junk_temp_log, R.string.junk_apk, R.string.junk_empty_folder};
        for (int i = 0; i < names.length; i++) {
            scanItems.add(new ScanItem(i, context.getString(names[i])));
        }
    }

    /** The category of a file, or -1 when it is no junk; a file under a cache folder is cache. */
    public static int categoryOf(File file, boolean inCache) {
        if (file.isDirectory()) {
            String[] names = file.list();
            return names != null && names.length == 0 ? EMPTY_FOLDER : -1;
        }
        String name = file.getName().toLowerCase();
        if (inCache) {
            return CACHE;
        }
        if (name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log")) {
            return TEMP_LOG;
        }
        return name.endsWith(".apk") ? APK : -1;
    }

    public List<ScanItem> getScanItems() {
        return scanItems;
    }

    public void addScanListener(ScanListener listener) {
        addListener(listener);
    }

    public void removeScanListener(ScanListener listener) {
        removeListener(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isScanFinished() {
        return finished;
    }

    public boolean isCleaned() {
        return SystemClock.elapsedRealtime() - cleanTime < FeatureConfig.LIMIT_MS;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void startScan() {
        scan();
    }

    /** Starts a new scan unless one is running; the old results are dropped. */
    public void scan() {
        if (started && !finished) {
            return;
        }
        started = true;
        finished = false;
        currentSize = 0;
        currentPath = null;
        for (ScanItem item : scanItems) {
            item.clear();
        }
        notifyListeners(ScanListener::onStart);
        worker.execute(() -> {
            List<Map<String, JunkItemInfo>> found = new ArrayList<>();
            for (int i = 0; i < scanItems.size(); i++) {
                found.add(new LinkedHashMap<>());
            }
            try {
                walk(context.getCacheDir(), context.getCacheDir(), 1, found);
                walk(Environment.getExternalStorageDirectory(), null, 0, found);
                lastReport = 0;
                report(currentPath);
            } catch (RuntimeException e) {
                handler.post(() -> {
                    finished = true;
                    notifyListeners(listener -> listener.onError(e.getMessage()));
                });
                return;
            }
            handler.post(() -> publish(found));
        });
    }

    private void walk(File dir, File cacheDir, int depth, List<Map<String, JunkItemInfo>> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            File cache = cacheDir == null && file.isDirectory() && file.getName().equalsIgnoreCase("cache") ? file : cacheDir;
            int category = categoryOf(file, cacheDir != null);
            if (category == EMPTY_FOLDER && depth == 0) {
                category = -1;
            }
            if (category >= 0) {
                String key = category == CACHE ? cacheDir.getPath() : file.getPath();
                JunkItemInfo info = found.get(category).get(key);
                if (info == null) {
                    String name = category == CACHE ? cacheDir.getParentFile().getName() : file.getName();
                    found.get(category).put(key, info = new JunkItemInfo(name, 0));
                }
                long length = file.isFile() ? file.length() : 0;
                info.files.add(file);
                info.size += length;
                currentSize += length;
                report(file.getPath());
            } else if (file.isDirectory()) {
                walk(file, cache, depth + 1, found);
            }
        }
    }

    private void report(String path) {
        currentPath = path;
        long now = SystemClock.uptimeMillis();
        if (now - lastReport < 50) {
            return;
        }
        lastReport = now;
        long size = currentSize;
        handler.post(() -> notifyListeners(listener -> listener.onPathScanned(path, size)));
    }

    private void publish(List<Map<String, JunkItemInfo>> found) {
        for (ScanItem item : scanItems) {
            item.clear();
            for (JunkItemInfo info : found.get(item.getId()).values()) {
                item.addChild(info);
            }
            item.refresh();
            item.scanned = true;
            notifyListeners(listener -> listener.onItemChanged(item.getId()));
        }
        finished = true;
        notifyListeners(ScanListener::onComplete);
    }

    /**
     * Deletes the selected entries in the background. The tree keeps its selection and sizes; the
     * next scan starts afresh.
     */
    public void clean() {
        List<JunkItemInfo> selected = new ArrayList<>();
        cleanedSizes = new long[scanItems.size()];
        cleanedSize = 0;
        for (ScanItem item : scanItems) {
            for (JunkItemInfo info : item.getChildren()) {
                if (info.isSelected()) {
                    selected.add(info);
                    cleanedSizes[item.getId()] += info.getSize();
                    cleanedSize += info.getSize();
                }
            }
        }
        cleanTime = SystemClock.elapsedRealtime();
        started = finished = false;
        worker.execute(() -> {
            for (JunkItemInfo info : selected) {
                info.delete();
            }
        });
    }

    /**
     * Empties the categories so that they can show what the last clean freed; a scan done since
     * then is dropped with them, so the next visit after the cleaned period scans afresh.
     */
    public void prepareResult() {
        started = finished = false;
        resultIndex = 0;
        resultGiven = 0;
        for (ScanItem item : scanItems) {
            item.clear();
            item.scanned = true;
        }
    }

    /** What the last clean freed in the next category; the last one takes the rest of the total. */
    public long getItemSize(boolean isLast) {
        long size = isLast ? cleanedSize - resultGiven : cleanedSizes[resultIndex];
        resultIndex++;
        resultGiven += size;
        return size;
    }

    /** What the last clean freed. */
    public long getTotalJunkSize() {
        return cleanedSize;
    }
}
