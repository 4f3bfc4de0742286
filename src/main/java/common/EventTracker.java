package common;

import android.content.Context;
import android.view.View;

/** What the lock screen overlay asks of its host: open a scene page, show and remove its root view. */
public interface EventTracker {
    void track(String trigger, String scene);

    void addView(Context context, View view, int width, int height);

    void removeView(View view);
}
