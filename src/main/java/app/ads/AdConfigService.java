package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background runner: tasks and runnables handed to it run on its own threads, in order of arrival.
 */
public class AdConfigService {
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public void runTask(AdTask task) {
        executor.execute(task::execute);
    }

    public void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
