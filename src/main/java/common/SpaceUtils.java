package common;

import android.content.Context;
import android.os.StatFs;

/** The internal storage's total and free bytes (StatFs on the app's data partition). */
public class SpaceUtils {
    public static long getTotalSize(Context context) {
        return new StatFs(context.getFilesDir().getAbsolutePath()).getTotalBytes();
    }

    public static long getAvailableSize(Context context) {
        return new StatFs(context.getFilesDir().getAbsolutePath()).getAvailableBytes();
    }
}
