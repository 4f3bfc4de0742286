package app.ads;

/** What the manager's listeners get: the config whose ad changed, named by its key. */
public interface AdResult {
    String getKey();
}
