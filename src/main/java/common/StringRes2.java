package common;

import com.clean.apple.app.R;

/** The app's strings under the names the scene code uses. */
public final class StringRes2 {
    public static final int accele_content = R.string.accele_content;
    public static final int accele_result = R.string.accele_result;
    public static final int accele_title = R.string.accele_title;
    public static final int battery_content = R.string.battery_content;
    public static final int battery_result = R.string.battery_result;
    public static final int battery_title = R.string.battery_title;
    public static final int charged = R.string.charged;
    public static final int clear_content = R.string.clear_content;
    public static final int clear_result = R.string.clear_result;
    public static final int clear_title = R.string.clear_title;
    public static final int cooling_content = R.string.cooling_content;
    public static final int cooling_result = R.string.cooling_result;
    public static final int cooling_title = R.string.cooling_title;
    public static final int residual_electricity = R.string.residual_electricity;
    public static final int wifi_content = R.string.wifi_content;
    public static final int wifi_result = R.string.wifi_result;
    public static final int wifi_title = R.string.wifi_title;
}
