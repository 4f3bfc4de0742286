package app.ads;

/**
 * Told by a selectable adapter whether all of its items are selected.
 */
public interface SelectionListener {
    void onAllSelected();

    void onNotAllSelected();
}
