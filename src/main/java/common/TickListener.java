package common;

/** Called by {@link CountdownTimer} on the main thread with the number of the tick (1, 2, ...). */
public interface TickListener {
    void onTick(long tick);
}
