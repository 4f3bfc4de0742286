package app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.ads.ServiceLocator;

/**
 * Works out the figure the result page shows for boost, battery saver and cooler, from the
 * device's memory and battery state.
 */
public class OptimizeHelper {

    /**
     * Type 2 (cooler): degrees, a tenth of the battery temperature. Type 3 (battery saver): minutes,
     * a fifth of the battery level. Boost types: a fifth of the share of memory in use. Each at least 1.
     */
    public int calcOptimizedValue(int type) {
        Context context = ServiceLocator.getAppContext();
        if (type == 2 || type == 3) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int value = battery == null ? 0 : type == 2
                    ? battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 100
                    : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / 5;
            return Math.max(1, value);
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem <= 0 ? 1 : Math.max(1, (int) ((info.totalMem - info.availMem) * 20 / info.totalMem));
    }
}
