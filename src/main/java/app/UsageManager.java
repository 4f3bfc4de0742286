package app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.quameza.app.main.boost.DeepBoostActivity;

import java.util.List;

/**
 * Makes the clean tasks of deep boost. Type 4096 stops apps: each through the accessibility service
 * where it runs (it presses "Force stop" on the app's details page), and by stopping its background
 * processes; then it comes back to deep boost, which ends on the result page.
 */
public class UsageManager {
    public static final int TYPE_FORCE_STOP = 4096;

    public CleanManager.TaskInfo createTaskInfo(int type) {
        return new CleanManager.TaskInfo(type);
    }

    public CleanManager.Task createTask(int type, List<String> packageNames, Activity activity) {
        return manager -> {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            for (String packageName : packageNames) {
                if (manager.isReleased()) return false;
                ForceStopService.forceStop(activity, packageName);
                am.killBackgroundProcesses(packageName);
            }
            activity.runOnUiThread(() -> DeepBoostActivity.launch(activity, true));
            return true;
        };
    }
}
