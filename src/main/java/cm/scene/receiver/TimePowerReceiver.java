package cm.scene.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class TimePowerReceiver extends BroadcastReceiver {
    public static TimeListener listener;

    public interface TimeListener {
        void onTimeTick();

        void onBatteryChanged(boolean charge, int power);

        void onTemperature(int temperature);
    }

    public static TimePowerReceiver create() {
        return new TimePowerReceiver();
    }

    public void register(Context context, TimeListener l) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);

            context.registerReceiver(this, filter);
            listener = l;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null || listener == null) {
            return;
        }

        switch (intent.getAction()) {
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_TIME_TICK:
                listener.onTimeTick();
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                boolean charge = false;
                if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL) {
                    charge = true;
                }

                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
                int percentage = level * 100 / scale;

                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 40);

                listener.onTemperature(temperature / 10);
                listener.onBatteryChanged(charge, percentage);
                break;
            default:
                break;
        }
    }

    public void unregister(Context context) {
        try {
            listener = null;
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
