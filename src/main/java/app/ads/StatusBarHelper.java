/*
 * Paints the activity window's status bar with a colour resource, resolved through ContextCompat.
 */
package app.ads;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class StatusBarHelper {

    public static void setColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
