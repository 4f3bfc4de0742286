package app.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * Checks what a screen needs before it works: the storage permission before a scan (request 100)
 * or a clean (request 101), and the overlay permission. An intercept that asks for the permission
 * returns true, and the screen goes on from onRequestPermissionsResult.
 */
public class ContextStateUtil {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static WeakReference<Activity> attached;

    public static boolean interceptScan(Activity activity) {
        return intercept(activity, 100);
    }

    public static boolean isAlive(Activity activity) {
        return interceptScan(activity);
    }

    public static boolean interceptClean(Activity activity) {
        return intercept(activity, 101);
    }

    private static boolean intercept(Activity activity, int requestCode) {
        for (String permission : STORAGE) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(STORAGE, requestCode);
                return true;
            }
        }
        return false;
    }

    /** Remembers the screen that runs the accessibility and overlay flow. */
    public static void attach(Activity activity) {
        attached = new WeakReference<>(activity);
    }

    public static boolean hasFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
