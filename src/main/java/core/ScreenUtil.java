package core;

import android.content.Context;

import common.SpaceUtils;

/** The internal storage's sizes ({@link SpaceUtils}) under the names its caller uses. */
public class ScreenUtil extends SpaceUtils {
    public static long getTotal(Context context) {
        return getTotalSize(context);
    }

    public static long getAvailable(Context context) {
        return getAvailableSize(context);
    }
}
