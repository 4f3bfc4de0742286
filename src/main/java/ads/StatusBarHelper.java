package ads;

import android.app.Activity;
import android.graphics.Color;

/** Lets the ad host's content show under a transparent status bar. */
public final class StatusBarHelper {
    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
