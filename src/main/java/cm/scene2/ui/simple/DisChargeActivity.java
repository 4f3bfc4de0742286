/*
 * Shows either a charging or an end-of-charging screen, picked by the charge_type extra, with
 * clock, date, time since power was connected, the last stored charge state, battery level, and an
 * ad container. launch hands off to DisChargeActivity2 when the A/B config's discharge style is
 * "draw"; otherwise it closes the charge screens by broadcast and starts this one. initView binds
 * the views and registers a finish receiver on "close_discharge". onStart fills the views from
 * PrefsStore and registers TimePowerReceiver callbacks that switch between the charging animation
 * and the finished view as power connects and disconnects; onDestroy unregisters both.
 */
package cm.scene2.ui.simple;

import core.DateFormatterHelper;
import app.ads.PowerStatEvent;
import app.ads.ClickTracker;
import app.ads.StatusBarHelper;
import app.ads.ActivityLauncher;
import app.ads.BaseChargeActivity;
import app.ads.ServiceLocator;
import common.ScreenUtils;
import app.ads.PrefsStore;
import app.ads.AbTestConfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.scene2.R;
import cm.scene2.receiver.TimePowerReceiver;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Phone Drainer  耗电界面
 */
public class DisChargeActivity extends BaseChargeActivity {

    public ImageView closeButton;
    public LottieAnimationView chargeAnimation;
    public TextView timeText;
    public TextView dataText;
    public TextView stateText;
    public TextView percentText;
    public LinearLayout topLayout;
    public LinearLayout midLayout;
    public TextView chargeTimeText;
    public TextView chargeStateText;
    /**
     * Battery level shown inside the finished view; it is updated only while not charging.
     */
    public TextView progressText;    //充电百分比进度
    public FrameLayout adContainer;
    public FrameLayout finishView;
    /**
     * Bar whose width follows the battery level while not charging.
     */
    public RelativeLayout backgroundLayout;
    public FinishBroadcast finishReceiver;
    /**
     * True when opened from a charge screen's tap. It selects the charging look and the "change"
     * show event; false selects the finished look and "out".
     */
    public boolean chargeType = false;
    public TimePowerReceiver powerReceiver;

    public static void launch(Context context, boolean chargeType) {
        AbTestConfig config = ServiceLocator.getInstance().get(AbTestConfig.class);
        // The "draw" style routes to DisChargeActivity2 and returns, so the broadcast and start
        // below are skipped.
        if (TextUtils.equals(config.getDischargeStyle(), "draw")) {
            DisChargeActivity2.launch(context, chargeType);
            return;
        }
        // Both charging screens finish on this action, so they close before this screen starts.
        context.sendBroadcast(new Intent("close_charge"));
        Intent intent = new Intent(context, DisChargeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("charge_type", chargeType);
        intent.putExtra("scene_key", "page_charge");
        ActivityLauncher.start(context, intent);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_discharge;
    }

    @Override
    public void initView(String scene) {
        StatusBarHelper.setColor(this, R.color.power_bg_color);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the finished look.
            chargeType = intent.getBooleanExtra("charge_type", false);
        }
        closeButton = findViewById(R.id.iv_close);
        timeText = findViewById(R.id.tv_time);
        dataText = findViewById(R.id.tv_data);
        chargeAnimation = findViewById(R.id.lottie_charge);
        stateText = findViewById(R.id.tv_state);
        topLayout = findViewById(R.id.lin_top);
        percentText = findViewById(R.id.tv_num);
        chargeTimeText = findViewById(R.id.tv_charge_time);
        chargeStateText = findViewById(R.id.tv_charge_state);
        midLayout = findViewById(R.id.lin_mid);
        adContainer = findViewById(R.id.fl_ad);
        finishView = findViewById(R.id.rel_finish_view);
        backgroundLayout = findViewById(R.id.view_bg);
        progressText = findViewById(R.id.tv_charge_progress);
        closeButton.setOnClickListener(view -> {
            ClickTracker.logClose();
            logAction("close");
            finish();
        });
        finishReceiver = new FinishBroadcast();
        try {
            registerReceiver(finishReceiver, new IntentFilter("close_discharge"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PowerStatEvent.logShow(chargeType ? "change" : "out");
    }

    /**
     * Shows exactly one of the charging animation or the finished view, with the matching status
     * text; the connect and disconnect callbacks apply the same pairs later.
     */
    public void updateStateViews() {
        if (chargeType) {
            finishView.setVisibility(View.GONE);
            chargeAnimation.setVisibility(View.VISIBLE);
            stateText.setText("快速充电中...");
        } else {
            finishView.setVisibility(View.VISIBLE);
            chargeAnimation.setVisibility(View.GONE);
            stateText.setText("已结束充电");
        }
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

    @Override
    public void onStart() {
        super.onStart();
        // Read once here and captured by the tick callback, so a connect time stored later is not
        // seen until the next onStart.
        long time = PrefsStore.getLong("power_connect_time", 0L);
        timeText.setText(DateFormatterHelper.formatTime(System.currentTimeMillis()));
        dataText.setText(DateFormatterHelper.formatDate());
        if (chargeTimeText != null) {
            chargeTimeText.setText(DateFormatterHelper.formatDuration(System.currentTimeMillis() - time));
        }
        if (chargeStateText != null) {
            // Falls back to the normal label when no state has been stored.
            chargeStateText.setText(PrefsStore.getString("power_state", "正常"));
        }
        updateStateViews();
        powerReceiver = TimePowerReceiver.getInstance();
        powerReceiver.register(this, new TimePowerReceiver.Callback() {
            @Override
            public void onTimeTick() {
                super.onTimeTick();
                if (timeText != null) {
                    timeText.setText(DateFormatterHelper.formatTime(System.currentTimeMillis()));
                } else {
                    // A null clock view also skips the duration update below.
                    return;
                }
                if (chargeTimeText != null) {
                    chargeTimeText.setText(DateFormatterHelper.formatDuration(System.currentTimeMillis() - time));
                }
            }

            @Override
            public void onPowerConnected() {
                super.onPowerConnected();
                if (stateText != null) {
                    stateText.setText("快速充电中...");
                }
                if (finishView != null && chargeAnimation != null) {
                    finishView.setVisibility(View.GONE);
                    chargeAnimation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPowerDisconnected() {
                super.onPowerDisconnected();
                if (stateText != null) {
                    stateText.setText("已结束充电");
                }
                if (finishView != null && chargeAnimation != null) {
                    finishView.setVisibility(View.VISIBLE);
                    chargeAnimation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBatteryChanged(boolean isCharging, int level) {
                super.onBatteryChanged(isCharging, level);
                // While charging, only the level text changes; when not charging, the progress
                // label and the bar width also follow the level.
                if (isCharging) {
                    if (percentText != null) percentText.setText(level + "%");
                } else {
                    if (percentText != null) percentText.setText(level + "%");
                    if (progressText != null) progressText.setText(level + "%");
                    if (finishView != null) {
                        // Scales the 125 dp width from ScreenUtils.dpToPx by level/100; for
                        // example, if that gives 375 px, level 40 yields 150 px.
                        int width = (int) (ScreenUtils.dpToPx(DisChargeActivity.this, 125) * (level * 1.0 / 100));
                        // The cast requires the bar's parent to be a FrameLayout.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundLayout.getLayoutParams();
                        params.width = width;
                        backgroundLayout.setLayoutParams(params);
                    }
                }
            }

            @Override
            public void onBatteryLevel(int level) {
                super.onBatteryLevel(level);
            }
        });
    }

    // 广播的接收器
    public class FinishBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes this screen on "close_discharge", which both ChargeLightActivity.launch and
            // ChargeLightActivity2.launch send.
            DisChargeActivity.this.finish();
        }
    }
}
