package core;

import android.content.Context;

/**
 * Keeps the list of things to fix (permissions asked for and not granted) and pushes it to its
 * listeners: the current list on addListener, a fresh one on each refresh.
 */
public interface FixManager {
    void addListener(FixListener listener);

    void removeListener(FixListener listener);

    void refresh(Context context);
}
