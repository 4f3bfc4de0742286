package ads;

import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
