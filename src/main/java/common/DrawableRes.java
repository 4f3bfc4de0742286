package common;

import com.clean.apple.app.R;

/** The app's drawables under the names the scene code uses. */
public final class DrawableRes {
    public static final int bg_dialog_top_accele = R.drawable.bg_dialog_top_accele;
    public static final int bg_dialog_top_battery = R.drawable.bg_dialog_top_battery;
    public static final int bg_dialog_top_clear = R.drawable.bg_dialog_top_clear;
    public static final int bg_dialog_top_cooling = R.drawable.bg_dialog_top_cooling;
    public static final int bg_dialog_top_wifi = R.drawable.bg_dialog_top_wifi;
}
