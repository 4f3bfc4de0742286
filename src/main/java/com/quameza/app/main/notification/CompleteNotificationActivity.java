/*
 * Shows the result screen after a notification clean. initViews colors the status bar, registers
 * an ad listener and places the "native_result" native ad, reads the cleaned count from the
 * launching intent, fills the toolbar and count text, then slides the scroll view up into place. A
 * back press first tries an "interstitial_result" fullscreen ad, and onDestroy releases that slot
 * and the listener. The count has to be read before setupToolbarAndText runs, because that method
 * formats whatever cleanSize holds at call time.
 */
package com.quameza.app.main.notification;

import app.ads.AdListener;
import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdResult;
import com.quameza.app.main.base.BaseActivity;
import app.ads.EventLogger;
import app.ads.EventTracker;
import app.ads.ServiceLocator;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.clean.apple.app.R;


public class CompleteNotificationActivity extends BaseActivity {
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.tv_optimize_info)
    public TextView tvOptimizeInfo;
    @BindView(R.id.ll_text)
    public LinearLayout llText;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.lin_second)
    public LinearLayout linSecond;

    /**
     * Cleaned-item count taken from the "clean_size" extra; it stays 0 when the extra is absent.
     */
    public int cleanSize = 0;

    /**
     * The count goes under "clean_size", the same key initViews reads. The slide transition applies to
     * the calling activity's switch, so it is set right after startActivity.
     */
    public static void start(Activity activity, int size) {
        Intent intent = new Intent(activity, CompleteNotificationActivity.class);
        intent.putExtra("clean_size", size);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }

    public AdManager adManager;
    /**
     * Only forwards to the adapter's onAdLoaded. The same instance is added in initViews and
     * removed in onDestroy, so both calls must use this field.
     */
    public AdListener adListener = new AdListenerAdapter() {
        @Override
        public void onAdLoaded(AdResult adResult, Object data) {
            super.onAdLoaded(adResult, data);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_notification;
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));

        adManager = ServiceLocator.getInstance().get(AdManager.class);
        // Registered before showInto, so the listener is already in place if that placement
        // reports a load.
        adManager.addListener(adListener);
        EventTracker.track("native_result");
        adManager.showInto("native_result", flAdContainer);

        // Read before setupToolbarAndText below, which puts this value into the count text.
        // Swapping the two lines would show 0.
        cleanSize = getIntent().getIntExtra("clean_size", 0);
        String title = getString(R.string.notification_cleaner_text);
        myToolbar.setTitle(title);

        setupToolbarAndText();

        animateScrollIn();
    }

    public final void animateScrollIn() {
        // Posted so it runs after layout, when getMeasuredHeight returns the real height. Run
        // directly from initViews, the height could still be 0 and the view would not move.
        scrollView.post(() -> {
            // Skips the animation if the bound field was cleared (unbind sets it to null) before
            // the posted runnable ran.
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int scrollHeight = scrollView.getMeasuredHeight();
                // The view starts one full height below its resting place and moves to 0. For
                // example, a 1200 px tall view travels from translationY 1200 to 0 over 700 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, "translationY", scrollHeight, 0);
                animator.setDuration(700);
                animator.start();
            }
        });
    }

    public final void setupToolbarAndText() {
        myToolbar.setOnClickCloseListener(view -> finish());
        // The text embeds cleanSize, so the count shown is the one initViews read from the intent.
        tvOptimizeInfo.setText("已清理" + cleanSize + "条");
    }

    @Override
    public void onBackPressed() {
        EventTracker.track("interstitial_result");
        boolean adShown = adManager.showFullscreen(this, "interstitial_result", "cancel");
        EventLogger.logEvent("interstitial_result", "impression");
        // Only leave the page directly when no interstitial was shown
        if (!adShown) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adManager is only set in initViews. Releasing the slot and removing the listener keeps the
        // manager from holding this activity's listener after destroy.
        if (adManager != null) {
            adManager.clearAds("interstitial_result");
            adManager.removeListener(adListener);
        }
    }

}
