package app.ads;

/** Progress of a {@link JunkScanner} scan, reported on the main thread. */
public interface ScanListener {
    void onStart();

    void onPathScanned(String path, long totalSize);

    void onItemChanged(int id);

    void onComplete();

    void onError(String message);

    void onStop();
}
