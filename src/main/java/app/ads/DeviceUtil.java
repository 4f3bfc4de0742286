package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/** Screen helpers ({@link common.ScreenUtils}) plus the ids the ad requests carry. */
public class DeviceUtil extends common.ScreenUtils {
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : getUserId(context);
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getUserId(Context context) {
        String id = common.PrefUtils.getPreferences(context).getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            common.PrefUtils.getPreferences(context).edit().putString("user_id", id).apply();
        }
        return id;
    }
}
