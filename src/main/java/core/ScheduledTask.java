package core;

import common.TickListener;

/** The app's timer ({@link common.CountdownTimer}); schedule is its start. */
public class ScheduledTask extends common.CountdownTimer {
    public void schedule(long delay, long period, TickListener listener) {
        start(delay, period, listener);
    }
}
