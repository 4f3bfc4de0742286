package app.ads;

import android.content.Context;

import java.util.Locale;

/** Screen size and dp conversions ({@link common.ScreenUtils}) with the ad sizes (in dp) and the density label. */
public class DensityUtil extends common.ScreenUtils {
    public static int getAdSize(Context context, int px) {
        return pxToDp(context, px);
    }

    /** The density with the screen size in pixels, e.g. "3.0_1080x2340". */
    public static String formatDensity(Context context, float density) {
        return String.format(Locale.US, "%.1f_%dx%d", density, getScreenWidth(context), getScreenHeight(context));
    }
}
