/*
 * Draws its text with a horizontal gray-to-white gradient that moves 10 px right every 50 ms,
 * giving a moving shine. The gradient is built from the measured width on the first global layout.
 * GradientHandler holds the view weakly and, on each message, shifts the gradient's local matrix
 * by translateX, invalidates the view and posts the next message. onMeasure restarts this loop and
 * reset stops it; reset runs on activity ON_DESTROY when the context is an AppCompatActivity.
 */
package cm.scene.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public class SlideTextView extends AppCompatTextView {
    public int viewWidth;
    public Paint paint;
    public LinearGradient gradient;
    public Matrix matrix;
    /**
     * Gradient offset in px; each handler tick adds 10.
     */
    public int translateX;
    /**
     * With stops 0, 0.7 and 1, text stays gray across the first 70% of the width and brightens to
     * white at the end; MIRROR reflects the pattern beyond the width.
     */
    public int[] gradientColors = new int[]{
            Color.argb(255, 120, 120, 120),
            Color.argb(255, 120, 120, 120),
            Color.argb(255, 255, 255, 255)
    };

    public GradientHandler handler;

    public SlideTextView(Context context) {
        super(context);
        init();
    }

    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        matrix = new Matrix();
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        translateX = 0;
        paint = getPaint();
        handler = new GradientHandler(this);
        // The width is only known after layout, and removing the listener on its first call builds
        // the gradient once.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        viewWidth = getWidth();
                        gradient = new LinearGradient(
                                0,
                                0,
                                viewWidth,
                                0,
                                gradientColors,
                                new float[]{0, 0.7f, 1},
                                Shader.TileMode.MIRROR);
                    }
                });

        if (getContext() instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) getContext();
            final Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        reset();
                    }
                }
            });
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint is the text paint, so the shader set here colors the text drawn on later
        // frames.
        if (paint == null) {
            return;
        }

        paint.clearShadowLayer();
        paint.setShader(gradient);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (handler == null) {
            return;
        }
        // Removing before posting leaves a single pending tick however often measuring happens.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 50);
    }

    public void reset() {
        if (handler == null) {
            return;
        }

        handler.removeMessages(1);
        // With the reference cleared, any message still delivered returns at the null check.
        handler.viewRef.clear();
    }

    public static class GradientHandler extends Handler {
        /**
         * Weak, so queued messages do not keep the view reachable.
         */
        public WeakReference<SlideTextView> viewRef;

        public GradientHandler(SlideTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SlideTextView view = viewRef == null ? null : viewRef.get();
            if (view == null) {
                return;
            }

            if (msg.what == 1) {
                if (view.matrix == null) {
                    view.matrix = new Matrix();
                }
                view.matrix.setTranslate(view.translateX, 0);
                // Covers a tick that arrives before the layout callback has built the gradient,
                // using the width known at that moment.
                if (view.gradient == null) {
                    Log.e(SlideTextView.class.getSimpleName(), "mGradient空");
                    view.gradientColors = new int[]{
                            Color.argb(255, 120, 120, 120),
                            Color.argb(255, 120, 120, 120),
                            Color.argb(255, 255, 255, 255)
                    };

                    view.gradient = new LinearGradient(
                            0,
                            0,
                            view.viewWidth,
                            0,
                            view.gradientColors,
                            new float[]{0, 0.7f, 1},
                            Shader.TileMode.MIRROR);
                }
                view.gradient.setLocalMatrix(view.matrix);
                view.invalidate();
                // E.g. after 5 ticks, about 250 ms, the gradient is shifted 50 px.
                view.translateX += 10;
                if (view.translateX >= Integer.MAX_VALUE) {
                    view.translateX = 0;
                }

                // Reposting keeps the loop running until reset removes it.
                sendEmptyMessageDelayed(1, 50);
            }
        }
    }
}
