package common;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's timer: start(delay, period, listener) calls back on the main thread after delay ms, then every
 * period ms while period is above 0; stop() ends it. A new start replaces the running one.
 */
public class CountdownTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tick;

    public void start(long delay, long period, TickListener listener) {
        stop();
        tick = new Runnable() {
            long count;

            @Override
            public void run() {
                if (period > 0) {
                    handler.postDelayed(this, period);
                } else {
                    tick = null;
                }
                listener.onTick(++count);
            }
        };
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
