/*
 * Static readers of the context's current display metrics, so the values follow that context's
 * configuration.
 */
package common;

import android.content.Context;

/** Screen size and dp conversions from the device's DisplayMetrics. */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.75 gives round(44.0) = 44 px.
        return Math.round(dp * getDensity(context));
    }

    public static int pxToDp(Context context, float px) {
        // The inverse of dpToPx, but rounding on both sides means a round trip can be off by one.
        return Math.round(px / getDensity(context));
    }
}
