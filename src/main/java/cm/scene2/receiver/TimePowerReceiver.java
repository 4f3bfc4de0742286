/*
 * One process-wide instance maps each context to its own broadcast receiver. register builds a
 * receiver that turns time, charger and battery broadcasts into Callback calls, registers it, and
 * stores it only once registration succeeds. unregister removes and unregisters that context's
 * receiver.
 */
package cm.scene2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Time and power callbacks for the charge screens: one receiver per registered context, so a
 * screen that registers again replaces its own callback and unregistering one screen leaves the
 * others in place.
 */
public class TimePowerReceiver {
    private static final TimePowerReceiver INSTANCE = new TimePowerReceiver();
    private final Map<Context, BroadcastReceiver> receivers = new HashMap<>();

    public static TimePowerReceiver getInstance() {
        return INSTANCE;
    }

    /**
     * Every method is a no-op, so a screen overrides only the events it needs.
     */
    public static class Callback {
        public void onTimeTick() {
        }

        public void onPowerConnected() {
        }

        public void onPowerDisconnected() {
        }

        public void onBatteryChanged(boolean isCharging, int level) {
        }

        public void onBatteryLevel(int level) {
        }
    }

    public void register(Context context, final Callback callback) {
        // Drops this context's previous receiver first, so registering again never leaves two
        // receivers delivering.
        unregister(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A null intent or action matches no branch and is ignored.
                String action = intent == null ? null : intent.getAction();
                if (Intent.ACTION_TIME_TICK.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                    callback.onTimeTick();
                } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                    callback.onPowerConnected();
                } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                    callback.onPowerDisconnected();
                } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    // A full status counts as charging too.
                    boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL;
                    // Level is scaled to a percent: level 45 of scale 50 gives 90. A scale of 0 is
                    // treated as 1, and missing extras give level 0 over scale 100.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                            / Math.max(1, intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
                    callback.onBatteryChanged(charging, level);
                    callback.onBatteryLevel(level);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Battery changed is a sticky broadcast, so registration delivers the current battery
        // state right away.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        try {
            context.registerReceiver(receiver, filter);
            // Stored only after success, so a failed register leaves nothing for unregister to
            // remove.
            receivers.put(context, receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregister(Context context) {
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver == null) return;
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
