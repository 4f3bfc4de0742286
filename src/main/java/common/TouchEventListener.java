package common;

import android.view.MotionEvent;

/** Sees every touch of the app's screens before dispatch (implementation: {@link TouchEventListenerImpl}). */
public interface TouchEventListener {
    void onTouch(MotionEvent event);
}
