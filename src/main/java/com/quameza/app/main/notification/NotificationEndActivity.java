/*
 * Shows an interim screen for the cleaned count, then hands over to the result screen. initViews
 * reads "clean_size", gets a CountdownTimer from ServiceLocator and starts it. The timer's
 * callback opens CompleteNotificationActivity with the same count and finishes this activity. The
 * back image and onDestroy both stop the timer, so the callback does not open the result screen
 * after the user leaves.
 */
package com.quameza.app.main.notification;

import com.quameza.app.main.base.BaseActivity;
import app.ads.EventLogger;
import app.ads.ServiceLocator;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.clean.apple.app.R;

import common.CountdownTimer;

/**
 * Interim screen that waits 2000 ms, then opens CompleteNotificationActivity with the same count
 * and closes itself.
 */
public class NotificationEndActivity extends BaseActivity {
    @BindView(R.id.rl_first)
    public RelativeLayout rlFirst;
    @BindView(R.id.image_back)
    public ImageView imageBack;

    public CountdownTimer countdownTimer;

    /**
     * Uses the same extra key that initViews reads. The right/left slide applies to the switch
     * just started.
     */
    public static void start(Activity activity, int count) {
        Intent intent = new Intent(activity, NotificationEndActivity.class);
        intent.putExtra("clean_size", count);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_right, R.anim.anim_slide_left);
    }

    public int cleanSize = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_end;
    }

    @Override
    public void initViews() {
        EventLogger.logCreate(this, "animation_create");
        cleanSize = getIntent().getIntExtra("clean_size", 0);

        countdownTimer = ServiceLocator.getInstance().get(CountdownTimer.class);
        // The callback ignores its argument and uses cleanSize from the line above, so that read
        // must stay before start.
        countdownTimer.start(2000, 0, duration -> {
            CompleteNotificationActivity.start(this, cleanSize);
            finish();
        });
    }

    @OnClick(R.id.image_back)
    public void onViewClicked() {
        // Stopping the timer here keeps its callback from opening the result screen in the gap
        // before onDestroy runs.
        finish();
        countdownTimer.stop();
    }

    @Override
    public void onDestroy() {
        // However the screen goes, the result screen is not opened after it.
        countdownTimer.stop();
        super.onDestroy();
    }
}
