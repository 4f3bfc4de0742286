/*
 * Runs the scan on AdConfigService's background runner and posts each result back to the main
 * thread. The items list, the busy flag and the BoostView listener calls are all handled there, so
 * every list change happens on one thread. startScan clears the list, reports each app as it is
 * added, and then sends onScanFinished. startBoost reads the current selection on the caller's
 * thread, kills each selected package in the background, and removes it from the list afterwards.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cm.lib.core.im.CMObserverIntelligence;

/**
 * The boost scan, one for the app: lists the installed apps that can run (launchable, not system, not
 * stopped) with the memory their processes hold, and stops the selected ones.
 * Where a process is not visible to this app, its memory is its share of the memory in use.
 */
public class BoostPresenter extends CMObserverIntelligence<BoostView> {
    public final List<AppItem> items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from startScan until the posted finish step runs on the main thread.
     */
    public boolean busy;

    public boolean isBusy() {
        return busy;
    }

    public void startScan() {
        busy = true;
        items.clear();
        // Listeners hear onScanCleared before onScanStart, both on the caller's thread.
        notifyListeners(view -> {
            view.onScanCleared();
            view.onScanStart();
        });
        Context context = ServiceLocator.getAppContext();
        ServiceLocator.getInstance().get(AdConfigService.class).runInBackground(() -> {
            for (AppItem item : scanApps(context)) {
                // Each item is posted separately, so the list fills one row at a time. The finish
                // post goes on the same handler after all of them, so onScanFinished follows the
                // last onItemAdded.
                handler.post(() -> {
                    items.add(item);
                    notifyListeners(view -> view.onItemAdded(item));
                });
            }
            handler.post(() -> {
                busy = false;
                notifyListeners(BoostView::onScanFinished);
            });
        });
    }

    /** Stops the background processes of the selected apps, then drops them from the list. */
    public void startBoost() {
        Context context = ServiceLocator.getAppContext();
        // The selection is copied first, so taps made later do not change which apps this run
        // stops.
        List<AppItem> selected = new ArrayList<>();
        for (AppItem item : items) {
            if (item.isSelected()) selected.add(item);
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ServiceLocator.getInstance().get(AdConfigService.class).runInBackground(() -> {
            for (AppItem item : selected) {
                am.killBackgroundProcesses(item.getPackageName());
                handler.post(() -> {
                    // Removal is posted to the main thread because items is only changed there.
                    items.remove(item);
                    notifyListeners(view -> view.onItemRemoved(item));
                });
            }
        });
    }

    public static List<AppItem> scanApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Keeps apps that are neither system nor stopped, are not this app, and have a
            // launcher entry.
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) == 0
                    && !info.packageName.equals(context.getPackageName())
                    && pm.getLaunchIntentForPackage(info.packageName) != null) {
                apps.add(info);
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, Long> memory = new HashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (int i = 0; processes != null && i < processes.size(); i++) {
            ActivityManager.RunningAppProcessInfo process = processes.get(i);
            // Skips this app's own process and any process with no package list.
            if (process.pkgList == null || process.pid == android.os.Process.myPid()) continue;
            Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[]{process.pid});
            // getTotalPss is in kilobytes, so 2048 kB becomes 2097152 bytes. A process shared by
            // several packages adds its whole size to each of them.
            long bytes = info != null && info.length > 0 && info[0] != null ? info[0].getTotalPss() * 1024L : 0;
            for (String pkg : process.pkgList) {
                Long known = memory.get(pkg);
                memory.put(pkg, (known == null ? 0 : known) + bytes);
            }
        }
        ActivityManager.MemoryInfo total = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(total);
        // Used memory is split evenly, so 3 GB used over 6 apps gives 512 MB each. With no apps
        // the share is 0, which avoids dividing by zero.
        long share = apps.isEmpty() ? 0 : Math.max(0, total.totalMem - total.availMem) / apps.size();
        List<AppItem> result = new ArrayList<>();
        for (ApplicationInfo info : apps) {
            Long bytes = memory.get(info.packageName);
            result.add(new AppItem(info.packageName, String.valueOf(pm.getApplicationLabel(info)),
                    pm.getApplicationIcon(info), bytes != null && bytes > 0 ? bytes : share));
        }
        return result;
    }
}
