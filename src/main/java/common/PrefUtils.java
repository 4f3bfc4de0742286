package common;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file; app.ads.PrefsStore reads and writes it too. */
public class PrefUtils {
    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
