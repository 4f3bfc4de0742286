/*
 * Maps a scene name to the page it opens, after starting the ad for that scene. onScene looks up
 * the scene's ad key in SceneConfig and hands it to AdManager with the "alert" type before the
 * switch picks a page, so both lookups go through ServiceLocator. isPlugged and callTips are
 * static helpers for the charge and call cases. trigger and record log the scene to Analytics with
 * a fixed action, and requestConfig reloads the config through AdSdk.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.ads.AdManager;
import app.ads.AdSdk;
import app.ads.Analytics;
import app.ads.SceneConfig;
import app.ads.ServiceLocator;
import app.ads.TipsBean;

import cm.scene.main.LockActivity;
import cm.scene.main.OutCommonActivity;
import cm.scene2.ui.simple.CMTipsActivity;
import cm.scene2.ui.simple.ChargeLightActivity;
import cm.scene2.ui.simple.DisChargeActivity;

import com.clean.apple.app.R;

/**
 * Turns the scene names that SceneReceiver makes from system broadcasts into the scene pages, and
 * reports the activation after an unlock.
 */
public class ActiveEventImpl implements ActiveEvent {

    /**
     * onScene returns early when this is null, so no ad and no page follow.
     */
    public Context context() {
        return ServiceLocator.getAppContext();
    }

    @Override
    public void onScene(String name) {
        Context context = context();
        if (context == null || name == null || "unknown".equals(name)) return;
        // The scene pages show the alert ad: its load starts with the scene.
        ServiceLocator.getInstance().get(AdManager.class).showDefault(ServiceLocator.getInstance().get(SceneConfig.class).getAdKey(name), "alert");
        // A name outside these five cases has already started its ad above but opens no page.
        switch (name) {
            case "lock":
                // Starting an activity from a context that is not an activity throws without
                // FLAG_ACTIVITY_NEW_TASK, and context() returns the app context.
                context.startActivity(new Intent(context, LockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "charge":
                // The one "charge" scene opens the charging page while power is attached and the
                // discharge page otherwise.
                if (isPlugged(context)) {
                    ChargeLightActivity.launch(context);
                } else {
                    DisChargeActivity.launch(context, false);
                }
                break;
            case "app":
                // The "app" scene opens the common page in its "clear" mode, and the scene name
                // goes along as the second argument.
                OutCommonActivity.start(context, "clear", name);
                break;
            case "wifi":
                OutCommonActivity.start(context, "wifi", name);
                break;
            case "call":
                CMTipsActivity.launch(context, CMTipsActivity.class, callTips(context), null);
                break;
            default:
                break;
        }
    }

    /**
     * Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent.
     * EXTRA_PLUGGED is 0 on battery and a nonzero plug type otherwise, and a missing broadcast
     * counts as unplugged.
     */
    public static boolean isPlugged(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /**
     * Builds the call scene's tips dialog: cooling title and text from resources, a dark grey
     * title and a lighter grey body (ARGB with full alpha), and a Lottie animation given as its
     * data file and its image folder.
     */
    public static TipsBean callTips(Context context) {
        TipsBean bean = new TipsBean();
        bean.scene = "call";
        bean.trigger = "call";
        bean.backgroundRes = R.drawable.bg_dialog_top_cooling;
        bean.closeIconRes = R.drawable.ic_close;
        bean.title = context.getString(R.string.cooling_title);
        bean.titleColor = 0xFF333333;
        bean.content = context.getString(R.string.cooling_content);
        bean.contentColor = 0xFF666666;
        bean.useLottie = true;
        bean.lottieImageFolder = "scene/cooling/images";
        bean.lottieAnimation = "scene/cooling/data.json";
        return bean;
    }

    /** Reports the activation (an unlock) once. */
    @Override
    public void trigger(String event, long value) {
        // The scene is the event name and "trigger" is its action, which keeps these entries apart
        // from record's entries for the same scene.
        Analytics.logEvent(event, "trigger", null);
    }

    /** Reports the activation that the lock screen saw. */
    @Override
    public void record(String event, long value) {
        Analytics.logEvent(event, "record", null);
    }

    /** Refreshes the scene and ad config from its source, the config shipped with the app. */
    @Override
    public void requestConfig() {
        // Hands the app context and the shared AdManager to AdSdk, which loads the config.
        AdSdk.loadConfig(context(), ServiceLocator.getInstance().get(AdManager.class));
    }
}
