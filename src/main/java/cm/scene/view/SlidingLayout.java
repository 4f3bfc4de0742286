/*
 * A frame layout the user drags to the right to dismiss. onInterceptTouchEvent takes over mostly
 * horizontal rightward moves longer than 5 dp, unless the touch is over a registered ViewPager not
 * on its first page. onTouchEvent then moves the content right through a negative scroll offset
 * and never past its start. On release a fast enough rightward fling slides it out with the
 * Scroller, anything else springs back, and computeScroll drives both and fires the finish
 * listener. Nothing resets finished, so onFinish runs at most once per instance.
 */
package cm.scene.view;

import common.ScreenUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;
import java.util.List;

public class SlidingLayout extends FrameLayout {
    public Scroller scroller;
    public VelocityTracker velocityTracker;

    /**
     * lastX and lastY hold the previous touch point for per-move deltas; downX and downY hold the
     * touch-down point for the intercept test.
     */
    public int lastX;
    public int lastY;
    public int downX;
    public int downY;

    public boolean dragging = false;
    public boolean finished = false;

    /**
     * Pagers that keep their own swipes while not on page 0; empty unless filled from outside.
     */
    public List<ViewPager> pagers = new LinkedList<>();

    public interface OnFinishListener {
        void onFinish();
    }

    public OnFinishListener listener;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initHelpers(context);
    }

    public final void initHelpers(Context context) {
        velocityTracker = VelocityTracker.obtain();
        scroller = new Scroller(context);
    }

    /**
     * Springs back to the rest position over 300 ms, e.g. scrollX -300 gives dx 300.
     */
    public final void resetScroll() {
        int startX = getScrollX();
        int dx = -getScrollX();
        scroller.startScroll(startX, 0, dx, 0, 300);
        invalidate();
    }

    /**
     * Ends at scrollX = -width, e.g. scrollX -300 and width 1080 give dx -780 and an end at -1080,
     * which computeScroll treats as finished.
     */
    public final void scrollOutOfView() {
        int startX = getScrollX();
        int dx = -getScrollX() - getWidth();
        scroller.startScroll(startX, 0, dx, 0, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame scrolls and requests the next. Once stopped at or
        // beyond -width the listener fires, once.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else if (-getScrollX() >= getWidth() && !finished) {
            finished = true;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // A later touch obtains a fresh tracker in onTouchEvent.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public SlidingLayout setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns the first pager whose hit rect, in this layout's coordinates for direct children,
     * contains the touch point, or null.
     */
    public final ViewPager findPagerAt(List<ViewPager> sources, MotionEvent event) {
        if (sources == null || sources.size() == 0) {
            return null;
        }

        final Rect rect = new Rect();
        for (ViewPager item : sources) {
            item.getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return item;
            }
        }

        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;

        final ViewPager pager = findPagerAt(pagers, ev);
        // Left to the default handling, so swipes there stay with the pager.
        if (pager != null && pager.getCurrentItem() != 0) {
            return super.onInterceptTouchEvent(ev);
        }

        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // downX stays at the down point, so the 5 dp threshold applies to the whole move.
                // lastX follows, so a drag taken over from a child starts from here.
                int dx = x - downX;
                int dy = y - downY;

                // 向右横向滑动时拦截
                intercept = (dx >= 0 && Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > ScreenUtils.dpToPx(getContext(), 5));

                lastX = x;
                lastY = y;

                break;
            }
            case MotionEvent.ACTION_UP: {
                downX = 0;
                downY = 0;
            }
        }

        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);

        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = x - lastX;
                int dy = y - lastY;

                // Dragging starts on the first move that is more horizontal than vertical and
                // lasts until ACTION_UP or ACTION_CANCEL.
                if (!dragging && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                }

                if (dragging) {
                    // deltaX is negative when the finger moves right, and scrollBy then moves the
                    // content right; e.g. scrollX -40 and a 60 px move left would give 20, so it
                    // snaps to 0 instead of passing the start.
                    int deltaX = lastX - (int) event.getX();
                    if (getScrollX() + deltaX >= 0) {
                        scrollTo(0, 0);
                    } else {
                        scrollBy(deltaX, 0);
                    }
                }

                lastX = x;
                lastY = y;

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                resetScroll();
                break;
            }
            case MotionEvent.ACTION_UP: {
                dragging = false;
                lastX = 0;
                lastY = 0;

                // Velocity is in px per ms. Anything slower than dpToPx(1), including any leftward
                // speed, springs back regardless of how far the layout was dragged.
                velocityTracker.computeCurrentVelocity(1);
                float xVelocity = velocityTracker.getXVelocity();
                if (xVelocity < ScreenUtils.dpToPx(getContext(), 1)) {
                    resetScroll();
                } else {
                    scrollOutOfView();
                }

                break;
            }
        }
        // Always consuming keeps the rest of the gesture coming to this layout.
        return true;
    }
}
