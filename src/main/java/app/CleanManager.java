package app;

import android.os.Handler;
import android.os.Looper;

import app.ads.AdConfigService;
import app.ads.ServiceLocator;
import cm.lib.core.im.CMObserverIntelligence;

/**
 * Runs one clean task at a time in the background and tells its listeners, on the main thread, when it
 * starts and ends. release() stops the running task after its current step and drops the listeners.
 */
public class CleanManager extends CMObserverIntelligence<CleanListener> {
    public static class TaskInfo {
        public final int type;

        public TaskInfo(int type) {
            this.type = type;
        }
    }

    public interface Task {
        /** Does the work; returns false when it stopped early because the manager was released. */
        boolean run(CleanManager manager);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean released;

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    public void startTask(TaskInfo info, Task task) {
        released = false;
        notifyListeners(CleanListener::onCleanStart);
        ServiceLocator.getInstance().get(AdConfigService.class).runInBackground(() -> {
            boolean done = task.run(this);
            handler.post(() -> {
                notifyListeners(listener -> {
                    if (done) listener.onCleanFinished(true);
                    else listener.onCleanStop();
                });
            });
        });
    }
}
