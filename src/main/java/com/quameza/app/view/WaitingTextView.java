/*
 * A text view that shows a waiting ellipsis by posting messages to its own handler. beginAnim
 * posts message 0, and each handled message shows the next of three dot strings. While isShowAnim
 * is true, the handler reposts the same message 400 ms later. stopAnim only clears the flag, so
 * the loop ends on its next tick, which still shows its dots and then blanks the text. Detaching
 * from the window stops the loop at once by removing pending messages and dropping the handler;
 * beginAnim creates a new one when needed.
 */
package com.quameza.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class WaitingTextView extends AppCompatTextView {

    /**
     * Drives the cycle: 1 shows ".", 2 shows "..", and 3 shows "..." and resets to 1. The pattern
     * repeats every three ticks, 1.2 s in all.
     */
    public int number = 1;

    public boolean isShowAnim = true;

    public UpdateHandler mUpdateHandler;

    // Cycles ".", "..", "..." every 400 ms while the animation is on
    public class UpdateHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message id is reused for the repost, so the loop keeps the id 0 that beginAnim
            // sent and removeMessages(0) can still find it.
            int position = msg.what;
            if (number % 3 == 1) {
                setText(".");
                number++;
            } else if (number % 3 == 2) {
                setText("..");
                number++;
            } else {
                setText("...");
                number = 1;
            }

            if (isShowAnim) {
                sendEmptyMessageDelayed(position, 400);
            } else {
                // Once the flag is cleared, this final tick leaves the view blank instead of
                // frozen on dots.
                setText("");
            }
        }
    }


    public WaitingTextView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one layout inflation calls, creates the handler up front; after
     * the one-argument constructor, beginAnim creates it on first use.
     */
    public WaitingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mUpdateHandler = new UpdateHandler();
    }

    public void beginAnim() {
        this.isShowAnim = true;
        // The handler is made here when the constructor did not make it or a detach dropped it,
        // and a tick still pending is dropped so that only one loop runs.
        if (mUpdateHandler == null) {
            mUpdateHandler = new UpdateHandler();
        }
        mUpdateHandler.removeMessages(0);
        mUpdateHandler.sendEmptyMessage(0);
    }

    public void stopAnim() {
        this.isShowAnim = false;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag and every pending message ends the loop, so no tick touches the view
        // after it leaves the window.
        this.isShowAnim = false;
        if (mUpdateHandler != null) {
            mUpdateHandler.removeCallbacksAndMessages(null);
            mUpdateHandler = null;
        }
    }
}
