/*
 * A lock screen that, on setup, resets the static visible and unlocked flags, wires shortcut taps
 * to tracking events, fills in time, date and memory, and registers a time and power receiver that
 * keeps time, date and temperature current. Sliding the layout to its end finishes the page and
 * records an active event only if unlocked is true at that moment. onDestroy clears visible and
 * unregisters the receiver before the base teardown.
 */
package cm.scene.main;

import app.ads.ServiceLocator;
import common.ActiveEvent;
import common.DateTimeUtils;
import common.EventTracker;
import common.EventTrackerConfig;
import common.MemoryUtil;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cm.scene.receiver.TimePowerReceiver;
import cm.scene.view.SlideTextView;
import cm.scene.view.SlidingLayout;

import com.clean.apple.app.R;

import java.util.Locale;

/** The lock screen page that the "lock" scene opens: time, date, temperature, memory, ad, shortcuts, slide to unlock. */
public class LockActivity extends BaseSceneActivity {
    /**
     * Static, so other code can tell whether a lock page is showing; setupPage sets it and
     * onDestroy clears it.
     */
    public static boolean visible;
    public static boolean unlocked;

    public SlidingLayout mSlidingLayout;
    public TextView tvTime;
    public TextView tvDate;
    public TextView tvTemperature;
    public TextView tvMemory;
    public ImageView ivClean;
    public FrameLayout flAd;
    public SlideTextView tvSlide;
    public TimePowerReceiver timePowerReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    public ViewGroup getAdContainer() {
        return flAd;
    }

    @Override
    public void setupPage(String key) {
        visible = true;
        unlocked = false;
        // The theme shows the system wallpaper behind the page.
        mSlidingLayout.setBackgroundColor(Color.TRANSPARENT);
        // EventTrackerConfig is the implementation the locator creates when it has no entry for
        // EventTracker yet.
        EventTracker tracker = ServiceLocator.getInstance().getService(EventTracker.class, EventTrackerConfig.class);
        findViewById(R.id.ll_temperature).setOnClickListener(v -> tracker.track("active", "cooling"));
        findViewById(R.id.ll_memory).setOnClickListener(v -> tracker.track("active", "accelerate"));
        findViewById(R.id.ll_clean).setOnClickListener(v -> tracker.track("active", "clear"));
        mSlidingLayout.setOnFinishListener(() -> {
            // Stops a second finish callback from finishing again and recording the active event
            // twice.
            if (isFinishing()) return;
            finish();
            if (unlocked) {
                ServiceLocator.getInstance().get(ActiveEvent.class).record("active", 0L);
            }
        });
        updateTimeAndDate();
        // Usage is scaled to a whole percent and truncated: 0.634 gives 63, shown as 63%.
        tvMemory.setText(String.format(Locale.US, "%d%%", (int) (100 * MemoryUtil.getMemoryUsage(this))));
        timePowerReceiver = TimePowerReceiver.create();
        timePowerReceiver.register(this, new TimePowerReceiver.TimeListener() {
            @Override
            public void onTimeTick() {
                updateTimeAndDate();
            }

            @Override
            public void onBatteryChanged(boolean charge, int power) {
            }

            @Override
            public void onTemperature(int temperature) {
                tvTemperature.setText(String.format(Locale.CHINA, "%d℃", temperature));
            }
        });
    }

    public final void updateTimeAndDate() {
        tvTime.setText(DateTimeUtils.getTime());
        // Date, then weekday, separated by a space.
        tvDate.setText(String.format("%s %s", DateTimeUtils.getDate(this), DateTimeUtils.getWeek(this)));
    }

    @Override
    public void onDestroy() {
        visible = false;
        // The null check covers a destroy before setupPage ran.
        if (timePowerReceiver != null) timePowerReceiver.unregister(this);
        super.onDestroy();
    }
}
