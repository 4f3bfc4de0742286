/*
 * Keeps an ordered, duplicate-free listener list and hands each listener in turn to an action when
 * notified.
 */
package cm.lib.core.im;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** A list of listeners; notifyListeners hands each of them to the given action. */
public class CMObserverIntelligence<T> {
    /**
     * Copy-on-write, so a listener may remove itself during a notify without an exception.
     */
    public final List<T> listeners = new CopyOnWriteArrayList<>();

    public void addListener(T listener) {
        // Null and repeats are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(T listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(Consumer<T> action) {
        for (T listener : listeners) {
            action.accept(listener);
        }
    }
}
