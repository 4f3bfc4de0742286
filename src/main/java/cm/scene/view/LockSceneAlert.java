/*
 * Builds a full-screen lock overlay from the activity_lock layout and shows the time, date,
 * temperature, memory use and an ad slot. init must run first: it sets the context and root view,
 * binds the fields through ButterKnife, fetches the tracker and ad services, runs setup, and only
 * then adds the root view through eventTracker. setup sets the LockActivity static flags,
 * registers a TimePowerReceiver whose ticks refresh time and temperature, and subscribes to ad
 * events. A finished slide, the back key or any ad event calls dismiss, which removes the view and
 * undoes those registrations.
 */
package cm.scene.view;

import app.ads.AdManager;
import app.ads.ServiceLocator;
import common.AdListener;
import common.AdListenerAdapter;
import common.ActiveEvent;
import common.AdEvent;
import common.DateTimeUtils;
import common.EventTracker;
import common.EventTrackerConfig;
import common.MemoryUtil;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cm.scene.main.LockActivity;
import cm.scene.receiver.TimePowerReceiver;

import com.clean.apple.app.R;

import java.util.Locale;

public class LockSceneAlert {

    //时间
    public TextView tvTime;

    //日期
    public TextView tvDate;

    //温度
    public TextView tvTemperature;

    //内存占比
    public TextView tvMemory;

    //广告
    public FrameLayout flAd;

    //滑动解锁
    public SlideTextView tvSlide;

    //一键清理
    public ImageView ivClean;

    public SlidingLayout mSlidingLayout;

    public Context context;
    public AdManager adManager;
    public EventTracker eventTracker;

    public TimePowerReceiver timePowerReceiver;
    public Handler handler = new Handler();
    public View rootView;

    /**
     * Every ad event dismisses the overlay, whatever its type.
     */
    public AdListener adListener = new AdListenerAdapter() {
        @Override
        public void onAdEvent(AdEvent event) {
            dismiss();
        }
    };

    /**
     * Keeps the layout's current background when the wallpaper drawable is null; falls back to
     * black only when reading it throws.
     */
    public final void applyWallpaper() {
        try {
            final WallpaperManager manager = WallpaperManager.getInstance(context);
            final Drawable drawable = manager.getDrawable();
            if (drawable != null) {
                mSlidingLayout.setBackgroundDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSlidingLayout.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * These clicks only record a tracking event with a fixed action name.
     */
    public final void bindClickListeners() {
        rootView.findViewById(R.id.ll_temperature).setOnClickListener(view -> {
            eventTracker.track("active", "cooling");
        });
        rootView.findViewById(R.id.ll_memory).setOnClickListener(view -> {
            eventTracker.track("active", "accelerate");
        });
        rootView.findViewById(R.id.ll_clean).setOnClickListener(view -> {
            eventTracker.track("active", "clear");
        });
    }

    public final void updateTimeAndDate() {
        // Runs on the handler's looper, and pending posts are dropped by dismiss; empty strings
        // leave the old text, and date and week are joined by one space.
        handler.post(() -> {
            final String date = DateTimeUtils.getDate(context);
            final String time = DateTimeUtils.getTime();
            final String week = DateTimeUtils.getWeek(context);

            if (tvTime != null && !TextUtils.isEmpty(time)) {
                tvTime.setText(time);
            }

            if (tvDate != null && !TextUtils.isEmpty(date)) {
                tvDate.setText(String.format("%s %s", date, week));
            }
        });
    }

    /**
     * The order matters: setup reads the bound view fields and the services, so binding and
     * service lookup must come before it.
     */
    public void init(Context context, String slot) {
        this.context = context;
        this.rootView = View.inflate(context, R.layout.activity_lock, null);

        ButterKnife.bind(this, rootView);

        this.eventTracker = ServiceLocator.getInstance().getService(EventTracker.class, EventTrackerConfig.class);
        this.adManager = ServiceLocator.getInstance().get(AdManager.class);

        setup(slot);
        eventTracker.addView(context, rootView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * All steps share one try block, so a failure in one step skips every step after it.
     */
    public void dismiss() {
        try {
            eventTracker.removeView(rootView);

            LockActivity.visible = false;
            handler.removeCallbacksAndMessages(null);
            adManager.removeListener(adListener);
            timePowerReceiver.unregister(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setup(String slot) {
        bindClickListeners();

        applyWallpaper();

        // Marks the overlay as showing and resets unlocked, so a later finish records an event
        // only if something sets unlocked again meanwhile.
        LockActivity.visible = true;
        LockActivity.unlocked = false;

        // Called once the layout has slid fully off-screen; dismiss runs before the unlocked
        // check.
        mSlidingLayout.setOnFinishListener(() -> {
            dismiss();

            if (LockActivity.unlocked) {
                ServiceLocator.getInstance().get(ActiveEvent.class).record("active", 0L);
            }
        });

        timePowerReceiver = TimePowerReceiver.create();
        timePowerReceiver.register(context, new TimePowerReceiver.TimeListener() {
            @Override
            public void onTimeTick() {
                updateTimeAndDate();
            }

            @Override
            public void onBatteryChanged(boolean charge, int power) {
            }

            @Override
            public void onTemperature(int temp) {
                // Shows the whole-degree temperature followed by the Celsius sign, e.g. 36 gives
                // 36℃.
                tvTemperature.setText(String.format(Locale.CHINA, "%d℃", temp));
            }
        });

        // block back
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // The back key is consumed and closes the overlay; other keys pass on.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                dismiss();
                return true;
            }

            return false;
        });

        //日期,时间
        updateTimeAndDate();

        //内存
        tvMemory.setText(String.format(Locale.CANADA,"%d%%", (int) (100 * MemoryUtil.getMemoryUsage(context))));

        //广告
        adManager.showInto(slot, flAd);
        // The listener is added after the ad is requested, and dismiss removes it.
        adManager.addListener(adListener);
    }
}
