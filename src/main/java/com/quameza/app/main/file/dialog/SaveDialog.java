/*
 * A progress dialog that counts start events from the EventService it gets through ServiceLocator.
 * initView registers a listener. Each onStart event raises tickCount and replaces the running
 * CountdownTimer, and each tick of that timer sets the bar to tickCount as a percentage of
 * maxValue, dismissing the dialog when the value is exactly 100. onStop unregisters the listener
 * and stops the timer.
 */
package com.quameza.app.main.file.dialog;

import app.ads.ServiceLocator;
import app.ads.EventService;
import app.ads.ServiceListener;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.quameza.app.main.base.BaseDialog;
import com.clean.apple.app.R;

import common.CountdownTimer;
import common.TickListener;

public class SaveDialog extends BaseDialog {
    public EventService eventManager;

    @BindView(R.id.notification_drink_progress)
    public ProgressBar notificationDrinkProgress;

    @BindView(R.id.rgp_gender_choose)
    public LinearLayout rgpGenderChoose;
    /**
     * Number of onStart events seen since this dialog was created; nothing in this class resets
     * it.
     */
    public int tickCount = 0;
    /**
     * Event count that fills the bar. It must be non-zero, because it is the divisor in the tick
     * handler.
     */
    public int maxValue;
    /**
     * Each onStart event counts one more item and starts a new timer in place of the last one.
     * Every tick of that timer redraws the progress.
     */
    public ServiceListener listener = new ServiceListener() {
        @Override // app.ads.ServiceListener
        public void onStart() {
            super.onStart();
            SaveDialog.this.tickCount++;
            if (SaveDialog.this.timer != null) {
                SaveDialog.this.timer.stop();
            }
            SaveDialog.this.timer = new CountdownTimer();
            SaveDialog.this.timer.start(2000L, 0L, new TickListener() {
                @Override // common.TickListener
                public void onTick(long tick) {
                    // Integer percentage: with tickCount 3 and maxValue 4, 300 / 4 gives 75, and
                    // with 4 of 4 it gives 100, which dismisses the dialog.
                    int width = Math.round((SaveDialog.this.tickCount * 100) / SaveDialog.this.maxValue);
                    SaveDialog.this.notificationDrinkProgress.setProgress(width);
                    if (width == 100) {
                        SaveDialog.this.dismiss();
                    }
                }
            });
        }
    };
    public CountdownTimer timer;

    public SaveDialog(AppCompatActivity appCompatActivity, int maxValue) {
        super(appCompatActivity);
        this.maxValue = maxValue;
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public int getLayoutId() {
        return R.layout.layout_save;
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public String getTitle() {
        return "保存到手机";
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public void initView(View view) {
        // With both buttons hidden, the dialog closes through the dismiss in the tick handler.
        hideNegativeButton();
        hidePositiveButton();
        this.eventManager = ServiceLocator.getInstance().get(EventService.class);
        // The listener is registered with the shared EventService here and removed in onStop; the
        // null check there covers a stop that happens before initView has run.
        this.eventManager.registerListener(this.listener);
    }

    @Override
    public void onStop() {
        if (this.eventManager != null) {
            this.eventManager.unregisterListener(this.listener);
        }
        if (this.timer != null) {
            this.timer.stop();
        }
        super.onStop();
    }

    /**
     * Returns null for a null, finishing or non-AppCompat activity; maxValue is passed through
     * unchecked.
     */
    public static SaveDialog create(Activity activity, int maxValue) {
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        return new SaveDialog((AppCompatActivity) activity, maxValue);
    }
}
