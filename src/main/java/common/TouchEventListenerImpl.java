package common;

import android.view.MotionEvent;

/** Sees every touch of the app's screens; nothing in the app acts on it. */
public class TouchEventListenerImpl implements TouchEventListener {
    @Override
    public void onTouch(MotionEvent event) {
    }
}
