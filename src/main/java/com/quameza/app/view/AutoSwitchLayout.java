/*
 * Shows one child at a time, switching every STEP_MS, for repeatCount rounds over all children. It
 * then stops and runs the listener.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its children one after another, a second each; after the given number of rounds it stops
 * and tells its listener.
 */
public class AutoSwitchLayout extends FrameLayout {
    public static final long STEP_MS = 1000;
    public Runnable listener;
    /**
     * Number of full rounds over the children; it is read when each step ends.
     */
    public int repeatCount = 1;
    /**
     * Steps taken since startAnim; the visible child is step modulo the child count.
     */
    public int step;
    public boolean started;
    /**
     * One shared Runnable, so removeCallbacks in stopAnim matches the posted instance.
     */
    public final Runnable next = this::next;

    public AutoSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isStart() {
        return started;
    }

    public void setOnAnimationListener(Runnable listener) {
        this.listener = listener;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void startAnim() {
        started = true;
        step = 0;
        show();
        postDelayed(next, STEP_MS);
    }

    public void stopAnim() {
        started = false;
        removeCallbacks(next);
    }

    public void show() {
        for (int i = 0; i < getChildCount(); i++) {
            // Children other than the current one stay INVISIBLE, so they keep their space in the
            // layout.
            getChildAt(i).setVisibility(i == step % getChildCount() ? VISIBLE : INVISIBLE);
        }
    }

    public void next() {
        step++;
        // Example: 3 children and repeatCount 2 show steps 0 to 5, then stop at step 6 after 6
        // seconds. With no children the limit is repeatCount alone.
        if (step >= repeatCount * Math.max(1, getChildCount())) {
            stopAnim();
            if (listener != null) listener.run();
        } else {
            show();
            postDelayed(next, STEP_MS);
        }
    }
}
