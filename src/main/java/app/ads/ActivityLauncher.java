package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts a page from any context; a start the system refuses is only logged. */
public class ActivityLauncher {

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
