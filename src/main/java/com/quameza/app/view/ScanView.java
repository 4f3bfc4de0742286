/*
 * Draws a translucent white bar that moves from the top of the view to the bottom and back while
 * the animator runs. setScanAlpha scales the bar's opacity, and leaving the window stops the
 * animation.
 */
package com.quameza.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Scan animation: a light bar that sweeps down the view and back while running; setScanAlpha fades it. */
public class ScanView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At most one animator exists at a time; it is null when stopped.
     */
    public ValueAnimator animator;
    /**
     * Bar offset from 0 (top) to 1 (bottom), set by the animator on each frame.
     */
    public float position;
    public float scanAlpha = 1f;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        // Cancels any running sweep first, so repeated starts never stack animators.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Reverse mode makes each pass 1500 ms down, then 1500 ms up.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isRunning() {
        // After stop the animator is null, so this reads false.
        return animator != null && animator.isRunning();
    }

    public void setScanAlpha(float alpha) {
        scanAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bar = getHeight() / 20f;
        // The bar is a twentieth of the height and its top ranges up to height minus bar, so it
        // stays inside. For a height of 400 the bar is 20 px and y runs from 0 to 380.
        float y = (getHeight() - bar) * position;
        // Full strength is 120 of 255; a scanAlpha of 0.5 gives 60.
        paint.setAlpha((int) (120 * scanAlpha));
        canvas.drawRect(0, y, getWidth(), y + bar, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here ends frame updates for a view that is no longer shown.
        stop();
        super.onDetachedFromWindow();
    }
}
