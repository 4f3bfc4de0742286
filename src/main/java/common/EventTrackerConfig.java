/*
 * Hosts the lock screen overlay. track opens the common scene page from the app context, and
 * addView and removeView put the given root view into and out of a window through the
 * application's WindowManager.
 */
package common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import app.ads.ServiceLocator;
import cm.scene.main.OutCommonActivity;

/** Shows the lock screen overlay in a window of its own and opens the shortcut's scene page. */
public class EventTrackerConfig implements EventTracker {

    @Override
    public void track(String trigger, String scene) {
        OutCommonActivity.start(ServiceLocator.getAppContext(), scene, trigger);
    }

    @Override
    public void addView(Context context, View view, int width, int height) {
        // From API 26 an overlay window must use TYPE_APPLICATION_OVERLAY, and earlier levels use
        // TYPE_PHONE; both types need the draw-over-apps permission. TRANSLUCENT lets parts of the
        // view be see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, PixelFormat.TRANSLUCENT);
        windowManager(context).addView(view, params);
    }

    @Override
    public void removeView(View view) {
        // The view's own context leads to the same application-level WindowManager that addView
        // used.
        windowManager(view.getContext()).removeView(view);
    }

    public static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
