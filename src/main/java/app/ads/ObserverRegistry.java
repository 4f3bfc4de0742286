/*
 * Keeps zj1 listeners in a set that holds insertion order and ignores duplicates. Add, remove and
 * lookup each lock on the registry instance.
 */
package app.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ObserverRegistry {

    public final Set<zj1> listeners = new LinkedHashSet<>();

    public synchronized void addListener(zj1 listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(zj1 listener) {
        listeners.remove(listener);
    }

    public synchronized boolean hasListener(zj1 listener) {
        return listeners.contains(listener);
    }
}
