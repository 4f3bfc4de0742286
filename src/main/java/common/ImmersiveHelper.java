package common;

import android.app.Activity;
import android.view.WindowManager;

/** Lets a screen colour its own status bar (setStatusBarColor), as the scan screens do. */
public class ImmersiveHelper {
    public static boolean isApplicable(Activity activity) {
        return activity.getWindow() != null;
    }

    public static void apply(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
