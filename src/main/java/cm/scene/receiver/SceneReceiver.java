package cm.scene.receiver;

import app.ads.ServiceLocator;
import common.ActiveEvent;
import common.CountdownTimer;
import common.RemoteConfig;
import common.TickListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cm.scene.main.LockActivity;

public class SceneReceiver extends BroadcastReceiver {
    public static final SceneReceiver instance = new SceneReceiver();

    public static long chargeStartTime = 0;
    public String lastPhoneState;
    public boolean firstConnectivityEvent = true;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        final ActiveEvent event = ServiceLocator.getInstance().get(ActiveEvent.class);

        String action = intent.getAction();
        String eventType = "unknown";
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                eventType = "lock";
                break;
            case Intent.ACTION_USER_PRESENT:
                if (LockActivity.visible) {
                    LockActivity.unlocked = true;
                } else {
                    //发起激活
                    ServiceLocator.getInstance().get(ActiveEvent.class).trigger("active", 0L);
                }
                refreshConfig(context);
                break;
            case Intent.ACTION_POWER_CONNECTED:
                chargeStartTime = System.currentTimeMillis();
            case Intent.ACTION_POWER_DISCONNECTED:
                eventType = "charge";
                break;
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_REMOVED:
            case Intent.ACTION_PACKAGE_REPLACED:
                eventType = "app";
                break;
            case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                final String cur = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

                if (TextUtils.equals(TelephonyManager.EXTRA_STATE_OFFHOOK, lastPhoneState)
                        && TextUtils.equals(cur, TelephonyManager.EXTRA_STATE_IDLE)) {
                    ServiceLocator.getInstance().get(CountdownTimer.class).start(2000L, 0L, new TickListener() {
                        @Override
                        public void onTick(long tick) {
                            event.onScene("call");
                        }
                    });
                }

                lastPhoneState = cur;
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION: {
                // Ignore the first connectivity broadcast
                if (firstConnectivityEvent) {
                    firstConnectivityEvent = false;
                    return;
                }

                int curType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, 999);

                ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (con == null) return;

                NetworkInfo net = con.getActiveNetworkInfo();
                if (net == null) return;

                boolean valid = false;
                if (net.getType() == ConnectivityManager.TYPE_WIFI && curType == ConnectivityManager.TYPE_WIFI) {
                    valid = true;
                } else if (net.getType() == ConnectivityManager.TYPE_MOBILE &&
                        curType == ConnectivityManager.TYPE_MOBILE) {
                    valid = true;
                }

                if (valid) {
                    eventType = "wifi";
                }

                break;
            }
            default:
                break;
        }

        event.onScene(eventType);
    }

    public static void register(Context context) {
        IntentFilter userFilter = new IntentFilter();
        userFilter.addAction(Intent.ACTION_SCREEN_ON);
        userFilter.addAction(Intent.ACTION_SCREEN_OFF);
        userFilter.addAction(Intent.ACTION_USER_PRESENT);
        userFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        userFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        userFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        userFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        try {
            userFilter.setPriority(Integer.MAX_VALUE);
            context.registerReceiver(instance, userFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        pkgFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        pkgFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        pkgFilter.addDataScheme("package");

        try {
            context.registerReceiver(instance, pkgFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getChargeDuration() {
        if (chargeStartTime == 0) {
            return 0;
        }

        return System.currentTimeMillis() - chargeStartTime;
    }

    public final void refreshConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        RemoteConfig config = ServiceLocator.getInstance().get(RemoteConfig.class);

        long lastRequestTime = sp.getLong("request_config_time", 0);
        if (System.currentTimeMillis() - lastRequestTime > config.getConfigRequestInterval()) {
            ServiceLocator.getInstance().get(ActiveEvent.class).requestConfig();
            sp.edit().putLong("request_config_time", System.currentTimeMillis()).apply();
        }
    }
}
