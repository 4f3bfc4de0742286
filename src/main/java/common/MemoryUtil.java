/*
 * Measures how much of the device's memory is in use from ActivityManager's memory snapshot.
 */
package common;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {

    /** The share of the device's memory in use, 0..1. */
    public static float getMemoryUsage(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // For example, total 8 GB and available 2 GB give 0.75. A zero or negative total returns 0
        // instead of dividing.
        return info.totalMem <= 0 ? 0f : (float) (info.totalMem - info.availMem) / info.totalMem;
    }
}
