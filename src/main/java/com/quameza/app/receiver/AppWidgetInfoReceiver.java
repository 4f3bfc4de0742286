package com.quameza.app.receiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.clean.apple.app.R;

import common.PrefUtils;

/**
 * The app's home-screen widget (a button that opens the app), and the once-only request to pin it.
 */
public class AppWidgetInfoReceiver extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_home);
        views.setOnClickPendingIntent(R.id.tv_widget, PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
        manager.updateAppWidget(appWidgetIds, views);
    }

    /**
     * True when the launcher can pin widgets, none of ours is placed, and we have not asked before
     * (or force is set).
     */
    public static boolean shouldRequestWidget(Activity activity, boolean force) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        return manager != null && manager.isRequestPinAppWidgetSupported()
                && manager.getAppWidgetIds(new ComponentName(activity, AppWidgetInfoReceiver.class)).length == 0
                && (force || !PrefUtils.getPreferences(activity).getBoolean("widget_requested", false));
    }

    public static void requestWidget(Activity activity) {
        PrefUtils.getPreferences(activity).edit().putBoolean("widget_requested", true).apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager.getInstance(activity).requestPinAppWidget(new ComponentName(activity, AppWidgetInfoReceiver.class), null, null);
        }
    }
}
