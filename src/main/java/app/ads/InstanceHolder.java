/*
 * Exposes one shared ConfigStore, created when the class loads.
 */
package app.ads;

public final class InstanceHolder {
    public static ConfigStore instance = new ConfigStore();

    public static ConfigStore getInstance() {
        return instance;
    }
}
