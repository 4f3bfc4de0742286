package app;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The accessibility service of deep boost: while an app is being stopped, it presses "Force stop" on the
 * app's details page and "OK" on the confirmation, then goes back.
 */
public class ForceStopService extends AccessibilityService {
    public static volatile ForceStopService instance;
    public static volatile CountDownLatch pending;

    @Override
    protected void onServiceConnected() {
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        CountDownLatch latch = pending;
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (latch == null || root == null) return;
        for (AccessibilityNodeInfo node : root.findAccessibilityNodeInfosByViewId("com.android.settings:id/force_stop_button")) {
            // A disabled button: the app is stopped already.
            if (node.isEnabled()) node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            else done(latch);
            return;
        }
        for (AccessibilityNodeInfo node : root.findAccessibilityNodeInfosByViewId("android:id/button1")) {
            if (node.performAction(AccessibilityNodeInfo.ACTION_CLICK)) done(latch);
            return;
        }
    }

    public void done(CountDownLatch latch) {
        pending = null;
        latch.countDown();
        performGlobalAction(GLOBAL_ACTION_BACK);
    }

    @Override
    public void onInterrupt() {
    }

    /** Where the service runs, opens the app's details page and waits up to 5 s for it to be stopped. */
    public static void forceStop(Context context, String packageName) {
        if (instance == null) return;
        CountDownLatch latch = pending = new CountDownLatch(1);
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY));
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        if (pending == latch) pending = null;
    }
}
