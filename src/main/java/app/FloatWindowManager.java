package app;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.clean.apple.app.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppItem;
import app.ads.ServiceLocator;

/**
 * The window that covers the screen while deep boost stops the given apps. From Android 8 on, it starts
 * the stopping itself; the task comes back to deep boost when it is done.
 */
public class FloatWindowManager {
    public View view;

    public void show(Activity activity, @LayoutRes int layout, List<AppItem> items) {
        List<String> packageNames = new ArrayList<>();
        for (AppItem item : items) packageNames.add(item.getPackageName());
        view = LayoutInflater.from(activity).inflate(layout, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(activity.getString(R.string.float_window_title, packageNames.size()));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager().addView(view, params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UsageManager usageManager = ServiceLocator.getInstance().get(UsageManager.class);
            ServiceLocator.getInstance().get(CleanManager.class).startTask(usageManager.createTaskInfo(UsageManager.TYPE_FORCE_STOP),
                    usageManager.createTask(UsageManager.TYPE_FORCE_STOP, packageNames, activity));
        }
    }

    public void dismiss() {
        if (view != null) {
            windowManager().removeView(view);
            view = null;
        }
    }

    public static WindowManager windowManager() {
        return (WindowManager) ServiceLocator.getAppContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
