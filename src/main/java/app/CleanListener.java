package app;

/**
 * Hears how a {@link CleanManager} task goes.
 */
public interface CleanListener {
    void onCleanStart();

    void onCleanProgress(CleanItem item, int currentSize);

    void onCleanFinished(boolean success);

    void onCleanStop();
}
