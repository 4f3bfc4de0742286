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

import core.ProviderLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The home feature list: one row per feature (MainAdapter.open gives each its screen), filled on a
 * worker thread with what the device holds now. Listeners are called on the main thread.
 */
public class MainMgr implements IMainMgr {
    public static final int[] TITLES = {R.string.home_clean, R.string.home_boost, R.string.home_cooler,
            R.string.home_battery, R.string.home_wechat, R.string.home_download, R.string.home_security};
    public final List<IMainMgrListener> listeners = new ArrayList<>();
    public final List<MainBean> list = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Thread thread;

    @Override
    public void addListener(IMainMgrListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(IMainMgrListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void initList() {
        Context context = ProviderLocator.getContext();
        list.clear();
        for (int title : TITLES) {
            MainBean bean = new MainBean();
            bean.setTitle(context.getString(title));
            list.add(bean);
        }
        for (IMainMgrListener listener : new ArrayList<>(listeners)) {
            listener.updateList(list);
        }
    }

    @Override
    public void startScan() {
        Context context = ProviderLocator.getContext();
        onDestroy();
        thread = new Thread(() -> {
            for (int i = 0; i < TITLES.length; i++) {
                String summary = scan(context, i);
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                final int position = i;
                handler.post(() -> {
                    list.get(position).setSummary(summary);
                    for (IMainMgrListener listener : new ArrayList<>(listeners)) {
                        listener.updateItem(position);
                    }
                });
            }
            handler.post(() -> {
                for (IMainMgrListener listener : new ArrayList<>(listeners)) {
                    listener.cleanComplete();
                }
            });
        });
        thread.start();
    }

    @Override
    public void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The figure of one row: junk and file sizes, used memory, battery temperature and level, apps to check.
     */
    public static String scan(Context context, int row) {
        File sd = Environment.getExternalStorageDirectory();
        switch (row) {
            case 0:
                long junk = dirSize(context.getCacheDir()) + dirSize(context.getExternalCacheDir());
                File[] apps = new File(sd, "Android/data").listFiles();
                for (File app : apps == null ? new File[0] : apps) {
                    junk += dirSize(new File(app, "cache"));
                }
                return Formatter.formatFileSize(context, junk);
            case 1:
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
                long used = info.totalMem > 0 ? (info.totalMem - info.availMem) * 100 / info.totalMem : 0;
                return context.getString(R.string.home_memory_used, (int) used);
            case 2:
            case 3:
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery == null) {
                    return "";
                }
                if (row == 2) {
                    return context.getString(R.string.home_temp, battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
                }
                int scale = Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
                return context.getString(R.string.home_level, battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale);
            case 4:
                return Formatter.formatFileSize(context, dirSize(new File(sd, "tencent/MicroMsg")));
            case 5:
                return Formatter.formatFileSize(context, dirSize(new File(sd, Environment.DIRECTORY_DOWNLOADS)));
            default:
                return context.getString(R.string.home_apps, context.getPackageManager().getInstalledPackages(0).size());
        }
    }

    public static long dirSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += dirSize(child);
        }
        return size;
    }
}
