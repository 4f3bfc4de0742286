/*
 * Handler on a given Looper that passes each message to a callback it holds only weakly, so it
 * does not keep that callback reachable.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public interface MessageCallback {
        void onMessage(Message msg);
    }

    public final WeakReference<MessageCallback> callbackRef;

    public WeakHandler(Looper looper, MessageCallback callback) {
        super(looper);
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = callbackRef.get();
        // Messages are dropped once the callback has been collected, and null messages are dropped
        // too.
        if (callback != null && msg != null) {
            callback.onMessage(msg);
        }
    }
}
