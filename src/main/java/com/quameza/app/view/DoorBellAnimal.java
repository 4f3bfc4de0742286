/*
 * Draws a filled amber circle that moves 8 dp towards a target view and back, without end, once
 * ring is called. Leaving the window cancels the motion so ring can start it again.
 */
package com.quameza.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The hint that points at a screen's action button: a bell mark that keeps nudging towards it. */
public class DoorBellAnimal extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Non-null while the nudge runs; ring uses it to ignore repeat calls.
     */
    public ObjectAnimator animator;

    public DoorBellAnimal(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFC107"));
    }

    /** Starts nudging towards the target view (a no-op while already running). */
    public void ring(View target) {
        if (animator != null) {
            return;
        }
        // The sign picks the direction and density turns 8 dp into pixels. At density 3 with the
        // target above, distance is -24 px. With equal Y the sign is 0, so nothing moves.
        float distance = Math.signum(target.getY() - getY()) * getResources().getDisplayMetrics().density * 8;
        animator = ObjectAnimator.ofFloat(this, "translationY", 0f, distance);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Reverse mode runs 0 to distance and back, 500 ms each way.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fills the smaller side, centred in the view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Cleared so a later ring, after the view is attached again, is not skipped.
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
