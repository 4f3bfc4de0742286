/*
 * Keeps one MainBean per entry of TITLES and fills their summaries with two jobs running side by
 * side: the junk scanner for row 0 and a worker thread that computes rows 1 to 6 in turn. Each
 * result is posted through handler to the main thread and written into list before listeners hear
 * updateItem. pending counts the two jobs down, so cleanComplete fires once both have ended.
 * initList must run before startScan, because update indexes into list.
 */
package common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import com.clean.apple.app.R;
import com.quameza.app.core.main.MainBean;
import com.quameza.app.main.wechat.WeChatFiles;

import app.ads.JunkScanner;
import app.ads.ScanListener;
import app.ads.ServiceLocator;
import cm.lib.core.im.CMObserverIntelligence;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The home feature list: one row per feature (MainAdapter.open gives each its screen), filled with what
 * the device holds now by the junk scanner and a worker thread. Listeners are called on the main thread.
 */
public class MainMgr extends CMObserverIntelligence<IMainMgrListener> implements IMainMgr {
    public static final int[] TITLES = {R.string.home_clean, R.string.home_boost, R.string.home_cooler,
            R.string.home_battery, R.string.home_wechat, R.string.home_download, R.string.home_security};
    /**
     * Passed to listeners as is; update changes its beans in place.
     */
    public final List<MainBean> list = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Thread thread;
    public JunkScanner junkScanner;
    /**
     * The number of jobs still running. startScan sets it to 2 and done decrements it.
     */
    public int pending;
    /**
     * Row 0 takes its figure from the junk scanner, the one that the junk clean screen shows.
     */
    public final ScanListener junkListener = new ScanListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onPathScanned(String path, long totalSize) {
        }

        @Override
        public void onItemChanged(int id) {
        }

        @Override
        public void onComplete() {
            // Formatter picks the unit for the scanner's total bytes, so the row shows text like
            // "1.54 MB".
            update(0, Formatter.formatFileSize(ServiceLocator.getAppContext(), junkScanner.getCurrentSize()));
            done();
        }

        @Override
        public void onError(String message) {
            // An error still counts the junk job as ended, so cleanComplete is not held back.
            done();
        }

        @Override
        public void onStop() {
        }
    };

    @Override
    public void initList() {
        Context context = ServiceLocator.getAppContext();
        list.clear();
        for (int title : TITLES) {
            MainBean bean = new MainBean();
            bean.setTitle(context.getString(title));
            list.add(bean);
        }
        notifyListeners(listener -> listener.updateList(list));
    }

    @Override
    public void startScan() {
        Context context = ServiceLocator.getAppContext();
        // Stops any earlier scan first, so its listener, thread and posted results cannot touch
        // pending after the reset below.
        onDestroy();
        pending = 2;
        junkScanner = ServiceLocator.getInstance().get(JunkScanner.class);
        junkScanner.addScanListener(junkListener);
        junkScanner.scan();
        thread = new Thread(() -> {
            // Row 0 is skipped here because the junk scanner fills it.
            for (int i = 1; i < TITLES.length; i++) {
                String summary = scan(context, i);
                // Checked after each row's scan, so an interrupted thread posts no more rows and
                // no final done.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                final int position = i;
                // position copies i because a lambda needs an effectively final value.
                handler.post(() -> update(position, summary));
            }
            // Posted after every row's update, so on the main thread it runs after all of them.
            handler.post(this::done);
        });
        thread.start();
    }

    @Override
    public void onDestroy() {
        if (junkScanner != null) {
            junkScanner.removeScanListener(junkListener);
        }
        if (thread != null) {
            thread.interrupt();
        }
        // A null token removes every pending post of this handler, both row updates and done.
        handler.removeCallbacksAndMessages(null);
    }

    public void update(int position, String summary) {
        list.get(position).setSummary(summary);
        notifyListeners(listener -> listener.updateItem(position));
    }

    /**
     * Called when the junk scan and the other rows' scan end; the second call completes the list.
     */
    public void done() {
        // Only the call that brings pending to 0 notifies. Starting from 2, the first call leaves
        // 1 and the second fires cleanComplete.
        if (--pending == 0) {
            notifyListeners(IMainMgrListener::cleanComplete);
        }
    }

    /**
     * The figure of one row after the junk row: file sizes, used memory, battery temperature and level, apps to check.
     */
    public static String scan(Context context, int row) {
        File sd = Environment.getExternalStorageDirectory();
        switch (row) {
            case 1:
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
                // Used memory as a whole percent, multiplied before dividing. For example, total
                // 4000 MB and available 1000 MB give 3000*100/4000 = 75. A zero total gives 0.
                long used = info.totalMem > 0 ? (info.totalMem - info.availMem) * 100 / info.totalMem : 0;
                return context.getString(R.string.home_memory_used, (int) used);
            case 2:
            case 3:
                // Sticky battery broadcast. When none exists yet, both battery rows show empty
                // text.
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery == null) {
                    return "";
                }
                if (row == 2) {
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 356 shows as 35.6.
                    return context.getString(R.string.home_temp, battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
                }
                // Level as a percent of scale: level 45 of scale 50 gives 90. max(1, ...) keeps a
                // zero scale from dividing by zero.
                int scale = Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
                return context.getString(R.string.home_level, battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale);
            case 4:
                // Rows 4 and 5 show the summed file sizes under a folder of external storage.
                return Formatter.formatFileSize(context, WeChatFiles.size(new File(sd, "tencent/MicroMsg")));
            case 5:
                return Formatter.formatFileSize(context, WeChatFiles.size(new File(sd, Environment.DIRECTORY_DOWNLOADS)));
            default:
                // The default branch is row 6, which shows the number of installed packages.
                return context.getString(R.string.home_apps, context.getPackageManager().getInstalledPackages(0).size());
        }
    }
}
