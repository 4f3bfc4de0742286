package common;

import android.view.MotionEvent;

/** Keeps the time of the user's last touch on a screen. */
public class TouchEventListenerImpl implements TouchEventListener {
    public long lastTouchTime;

    @Override
    public void onTouch(MotionEvent event) {
        lastTouchTime = event.getEventTime();
    }
}
