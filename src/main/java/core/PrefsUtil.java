package core;

import android.content.Context;
import android.content.SharedPreferences;

import common.PrefUtils;

/** {@link PrefUtils} under the name its callers use. */
public class PrefsUtil extends PrefUtils {
    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }
}
