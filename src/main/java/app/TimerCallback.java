package app;

/** {@link common.TickListener} under the name its callers use. */
public interface TimerCallback extends common.TickListener {
}
