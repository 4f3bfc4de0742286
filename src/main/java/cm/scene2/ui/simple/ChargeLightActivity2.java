/*
 * Shows a charging screen with the battery level, a randomly chosen charging-state label, time
 * since power was connected, and an ad container for the base class, using the dialog_charge2
 * layout. launch broadcasts "close_discharge", then starts this screen under the "page_charge2"
 * scene key. initView binds the views, calls setupViews, and then registers a receiver that
 * finishes the screen on "close_charge". setupViews wires the close and content taps, writes the
 * connect time and state to PrefsStore, and hooks TimePowerReceiver callbacks that refresh the
 * views; onDestroy unregisters both receivers.
 */
package cm.scene2.ui.simple;

import core.DateFormatterHelper;
import app.ads.PowerStatEvent;
import app.ads.ClickTracker;
import app.ads.StatusBarHelper;
import app.ads.ActivityLauncher;
import app.ads.SceneConfig;
import app.ads.BaseChargeActivity;
import app.ads.PrefsStore;
import app.ads.ServiceLocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.scene2.R;
import cm.scene2.receiver.TimePowerReceiver;

/**
 * Fast Charging 快速充电亮屏充电界面
 */
public class ChargeLightActivity2 extends BaseChargeActivity {
    public TextView timeText;
    public TextView numberText;
    public TextView stateText;
    public LinearLayout chargeLayout;
    public ImageView closeButton;
    public FrameLayout adContainer;
    public TimePowerReceiver powerReceiver;
    public FinishBroadcast finishReceiver;

    public static void launch(Context context) {
        // Closes any open discharge screen first, because the discharge screen finishes when it
        // receives this action.
        context.sendBroadcast(new Intent("close_discharge"));
        Intent intent = new Intent(context, ChargeLightActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // REORDER_TO_FRONT brings an existing instance of this screen forward instead of creating
        // another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("scene_key", "page_charge2");
        ActivityLauncher.start(context, intent);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_charge2;
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void initView(String scene) {
        StatusBarHelper.setColor(this, R.color.power_bg_color);
        numberText = findViewById(R.id.tv_num);
        stateText = findViewById(R.id.tv_state);
        chargeLayout = findViewById(R.id.lin_charge);
        closeButton = findViewById(R.id.iv_close);
        timeText = findViewById(R.id.tv_time);
        adContainer = findViewById(R.id.fl_ad);
        PowerStatEvent.logShow("in");
        setupViews();

        // The finish receiver is registered only after setupViews returns, so an exception in
        // setupViews leaves it unregistered and onDestroy's unregister lands in its catch.
        finishReceiver = new FinishBroadcast();
        try {
            registerReceiver(finishReceiver, new IntentFilter("close_charge"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        closeButton.setOnClickListener(view -> {
            ClickTracker.logClose();
            logAction("close");
            finish();
        });
        // A tap stores the fast state, then opens DisChargeActivity2 in charging mode or, when
        // discharge is disabled, the app's splash action; finishAffinity then closes every
        // activity of this task affinity.
        chargeLayout.setOnClickListener(view -> {
            ClickTracker.logClick();
            PowerStatEvent.logClick("in");
            PrefsStore.putString("power_state", "快速");
            SceneConfig config = ServiceLocator.getInstance().get(SceneConfig.class);
            if (config.isDischargeEnabled()) {
                DisChargeActivity2.launch(this, true);
            } else {
                try {
                    Intent intent = new Intent();
                    // Implicit intent on "<package>.action.splash" carrying the charge scene; if
                    // nothing handles it, the exception is swallowed and only finishAffinity runs.
                    intent.setAction(getPackageName() + ".action.splash");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("intent_extra_scene", "page_charge");
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
            finishAffinity();
        });
        // Stored now and again on each power connection; the time tick subtracts it from the
        // current time.
        PrefsStore.putLong("power_connect_time", System.currentTimeMillis());
        // The state label is random: an integer from 0 to 99 mod 2. For example, 42 gives 0, the
        // normal label in dark grey, and 57 gives 1, the slow label in red.
        int random = (int) (Math.random() * 100);
        random = random % 2;
        PrefsStore.putString("power_state", random == 0 ? "正常" : "缓慢");
        if (stateText != null) {
            stateText.setText(random == 0 ? "正常" : "缓慢");
            stateText.setTextColor(Color.parseColor(random == 0 ? "#333333" : "#ff2424"));
        }
        powerReceiver = TimePowerReceiver.getInstance();
        // The callbacks can fire while views are null, so every view update checks first.
        powerReceiver.register(this, new TimePowerReceiver.Callback() {
            @Override
            public void onPowerConnected() {
                super.onPowerConnected();
                PrefsStore.putLong("power_connect_time", System.currentTimeMillis());
            }

            @Override
            public void onBatteryChanged(boolean isCharging, int level) {
                super.onBatteryChanged(isCharging, level);
                if (numberText != null) numberText.setText(level + "%");
            }

            @Override
            public void onTimeTick() {
                super.onTimeTick();
                long time = PrefsStore.getLong("power_connect_time", 0L);
                // With no stored connect time, the default 0 makes the duration equal to the whole
                // current epoch time.
                if (timeText != null) timeText.setText(DateFormatterHelper.formatDuration(System.currentTimeMillis() - time));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (powerReceiver != null) {
            powerReceiver.unregister(this);
        }
        if (finishReceiver != null) {
            try {
                unregisterReceiver(finishReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 广播的接收器
    public class FinishBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes this screen on "close_charge", the action sent by DisChargeActivity.launch.
            ChargeLightActivity2.this.finish();
        }
    }
}
