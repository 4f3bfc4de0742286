package app.ads;

/**
 * What a boost screen hears from {@link BoostPresenter}. Each screen overrides only the calls it uses.
 */
public interface BoostView {
    default void onScanStart() {
    }

    default void onScanCleared() {
    }

    void onScanFinished();

    void onItemAdded(AppItem item);

    void onItemRemoved(AppItem item);
}
