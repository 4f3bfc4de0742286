package app.ads;

import android.content.Context;

import common.ScreenUtils;

import java.util.Locale;

/** The screen density label that events carry. */
public class DensityUtil {
    /** The density with the screen size in pixels, e.g. "3.0_1080x2340". */
    public static String formatDensity(Context context, float density) {
        return String.format(Locale.US, "%.1f_%dx%d", density, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
    }
}
