/*
 * Shows the result screen after an optimization run. A static launcher builds an intent with the
 * type, source and optional freed-size text; initViews reads those extras, fetches the ad manager
 * and helper services, calls setupOptimizeResult and then slides the content in.
 * setupOptimizeResult picks the toolbar title and icon for the type, and Optimize.dispatch routes
 * to one callback, most of which check a usage limit, record the run, write the info text and then
 * request the view_ad_result interstitial. A native ad fills flContainer, and the ad listener
 * closes the screen when the interstitial_result ad closes; the listener is added in initViews and
 * removed in onDestroy.
 */
package com.quameza.app.main.result;

import app.ads.EventTracker;
import app.ads.EventLogger;
import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdResult;
import app.ads.AdListener;
import app.ads.JunkScanner;
import app.ads.FeatureConfig;
import app.OptimizeHelper;
import app.BaseActivity;
import app.ads.PrefsStore;
import app.ads.StringUtil;
import app.ads.ServiceLocator;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quameza.app.constants.Optimize;
import com.quameza.app.view.MyToolbar;
import com.clean.apple.app.R;

public class CompletePageActivity extends BaseActivity {

    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.ll_content)
    public View scrollView;
    @BindView(R.id.tick_view)
    public ImageView tickView;
    @BindView(R.id.tv_optimize_info)
    public TextView tvOptimizeInfo;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flContainer;

    /**
     * Set in initViews and tested for null in onBackPressed and onDestroy, which can run without
     * initViews having set it.
     */
    public AdManager adManager;
    public OptimizeHelper optimizeHelper;
    public FeatureConfig optimizeManager;

    /**
     * Holds the last value from calcOptimizedValue, written only by the boost, deep boost, battery
     * and cooldown callbacks.
     */
    public int optimizedValue;
    public int optimizeType;
    /**
     * Null when the launching intent carried no clean_memory_size extra.
     */
    public String cleanMemorySize;


    /**
     * Passes an empty size. The empty check below therefore leaves out clean_memory_size, and initViews
     * reads null for it.
     */
    public static void startCompletePage(Activity activity, int optimizeType, String from) {
        startCompletePageWithExtras(activity, optimizeType, "", from);
    }


    /**
     * The slide transition is applied to the calling activity right after startActivity, so it
     * affects this launch.
     */
    public static void startCompletePageWithExtras(final Activity activity,
                                                   final int optimizeType,
                                                   final String cleanMemorySize,
                                                   final String from) {
        // These extra names must match what initViews reads.
        Intent i = new Intent(activity, CompletePageActivity.class);
        i.putExtra("optimize_type", optimizeType);
        i.putExtra("from", from);

        // An empty size adds no extra at all, so the receiver cannot tell an empty size from a
        // launch that never passed one.
        if (!StringUtil.isEmpty(cleanMemorySize)) {
            i.putExtra("clean_memory_size", cleanMemorySize);
        }
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }


    /**
     * Every callback passed to Optimize.dispatch ends by calling this, whether or not the limit
     * was reached.
     */
    public final void showViewAdResult() {
        adManager.showInterstitial(this, "view_ad_result");
    }

    public final void animateScrollViewIn() {
        // Posting defers the work until after layout, when getMeasuredHeight returns a real value
        // instead of 0.
        scrollView.post(() -> {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int height = scrollView.getMeasuredHeight();
                // Starts one content height below its resting place and moves to 0; with a height
                // of 600 px the view rises from 600 to 0 over 700 ms.
                ObjectAnimator translate = ObjectAnimator.ofFloat(scrollView, "translationY", height, 0);
                translate.setDuration(700);
                translate.start();
            }
        });
    }

    public final void setupOptimizeResult(final int optimizeType) {
        String title = "";
        int tickResId = 0;
        // Types 0 to 9 each get a title and icon; any other value leaves the title empty and the
        // icon id at 0.
        switch (optimizeType) {
            case 0:
                title = getString(R.string.clean_text);
                tickResId = R.drawable.icon_clean_wancheng;
                break;
            case 1:
                title = getString(R.string.boost_text);
                tickResId = R.drawable.icon_boost_wancheng;
                break;
            case 2:
                title = getString(R.string.cooler_text);
                tickResId = R.drawable.icon_cool_wancheng;
                break;
            case 3:
                title = getString(R.string.battery_saver_text);
                tickResId = R.drawable.icon_bartery_wancheng;
                break;
            case 4:
                title = getString(R.string.deep_clean_text);
                tickResId = R.drawable.ic_deep_clean;
                break;
            case 5:
                title = getString(R.string.deep_boost_text);
                tickResId = R.drawable.ic_deep_boost;
                break;
            case 6:
                title = getString(R.string.wechat);
                tickResId = R.drawable.icon_weixinjieshu;
                break;
            case 7:
                title = getString(R.string.video_clean_text);
                tickResId = R.drawable.icon_shipinjieshu;
                break;
            case 8:
                title = getString(R.string.download_clean);
                tickResId = R.drawable.icon_clean_wancheng;
                break;

            case 9:
                title = getString(R.string.safe);
                tickResId = R.drawable.antivirus_end_icon;
                break;
            default:
                break;
        }

        myToolbar.setTitle(title);
        myToolbar.setOnClickCloseListener(v -> onBackPressed());

        tickView.setImageResource(tickResId);

        // Optimize.dispatch decides which callback below runs for optimizeType; each callback
        // writes tvOptimizeInfo and then requests the interstitial.
        Optimize.dispatch(optimizeType, new Optimize.Callback() {
            @Override
            public void onClean() {
                // isLimitReached gets a fixed number for this branch, while recordOptimize gets
                // optimizeType as passed in.
                if (optimizeManager.isLimitReached(0)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    // The size text arrives from the intent unchanged and is formatted into the
                    // storage message, for example "120MB".
                    tvOptimizeInfo.setText(getString(R.string.complete_info_storage, cleanMemorySize));
                    refreshPage();
                }
                showViewAdResult();
            }

            @Override
            public void onWechatClean() {
                if (optimizeManager.isLimitReached(6)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    // An empty size or the literal "0B" shows the same text as a reached limit,
                    // although the run was still recorded above.
                    if (StringUtil.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                        tvOptimizeInfo.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeInfo.setText(getString(R.string.complete_info_wechat, cleanMemorySize));
                    }
                }
                showViewAdResult();
            }

            @Override
            public void onDownloadClean() {
                // This branch checks no limit and records nothing; only the size text decides
                // which message appears.
                if (StringUtil.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    tvOptimizeInfo.setText(getString(R.string.download_clean_result, cleanMemorySize));
                }
                showViewAdResult();
            }

            @Override
            public void onCleanFinish() {
                if (optimizeManager.isLimitReached(7)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    if (StringUtil.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                        tvOptimizeInfo.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeInfo.setText(getString(R.string.complete_info_wechat, cleanMemorySize));
                    }
                }
                showViewAdResult();
            }

            @Override
            public void onDeepClean() {
                if (optimizeManager.isLimitReached(4)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_storage, cleanMemorySize));

                }
                showViewAdResult();
            }

            @Override
            public void onBoost() {
                if (optimizeManager.isLimitReached(1)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    // The computed number is kept in optimizedValue and formatted as an integer
                    // into the booster message.
                    optimizedValue = optimizeHelper.calcOptimizedValue(optimizeType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_booster, optimizedValue));
                    // refreshPage runs only in the clean, boost, battery and cooldown branches,
                    // not in the deep or wechat ones.
                    refreshPage();
                }
                showViewAdResult();
            }


            @Override
            public void onDeepBoost() {
                if (optimizeManager.isLimitReached(5)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    optimizedValue = optimizeHelper.calcOptimizedValue(optimizeType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_booster, optimizedValue));

                }
                showViewAdResult();
            }

            @Override
            public void onBattery() {
                if (optimizeManager.isLimitReached(3)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    optimizedValue = optimizeHelper.calcOptimizedValue(optimizeType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_save_battery, optimizedValue));
                    refreshPage();
                }
                showViewAdResult();
            }

            @Override
            public void onCooldown() {
                if (optimizeManager.isLimitReached(2)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizeManager.recordOptimize(optimizeType);
                    optimizedValue = optimizeHelper.calcOptimizedValue(optimizeType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_cooldown, optimizedValue));
                    refreshPage();
                }
                showViewAdResult();
            }

            @Override
            public void onSecurity() {
                // Security results show a fixed message with no limit check or recording.
                tvOptimizeInfo.setText(R.string.complete_security);
                showViewAdResult();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_page;
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        // The listener is registered before any ad is shown here so close events from this screen
        // reach adListener.
        adManager.addListener(adListener);
        EventTracker.track("native_result");
        // showInto places the native_result ad in flContainer, and its return value is passed with
        // the container to EventLogger.
        EventLogger.attachAdView(adManager.showInto("native_result", flContainer), flContainer);

        optimizeHelper = ServiceLocator.getInstance().get(OptimizeHelper.class);
        optimizeManager = ServiceLocator.getInstance().get(FeatureConfig.class);
        // Both extras must be read before setupOptimizeResult, because its callbacks use
        // optimizeType and cleanMemorySize; a missing type defaults to 1.
        optimizeType = getIntent().getIntExtra("optimize_type", 1);
        cleanMemorySize = getIntent().getStringExtra("clean_memory_size");
        setupOptimizeResult(optimizeType);
        animateScrollViewIn();
        // Only type 0 triggers a new junk scan and the preference update.
        if (optimizeType == 0) {
            ServiceLocator.getInstance().get(JunkScanner.class).startScan();
            // The flag moves from 0 to 1 once and is never reset here.
            if (PrefsStore.getInt("app_lock_clean_show", 0) == 0) {
                PrefsStore.putInt("app_lock_clean_show", 1);
            }
        }

    }


    public AdListener adListener = new AdListenerAdapter() {
        @Override
        public void onAdClose(AdResult result, Object obj) {
            super.onAdClose(result, obj);
            // Close events with no result are ignored, so no placement key is read from them.
            if (result == null) {
                return;
            }
            String placement = result.getKey();
            // Only the interstitial_result key finishes the screen; closes of other placements,
            // including view_ad_result, leave it open.
            if ("interstitial_result".equals(placement)) {
                finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (adManager != null) {
            // The fullscreen request happens first, and super.onBackPressed then runs regardless
            // of whether an ad appears.
            adManager.showFullscreen(this, "interstitial_result_back", "back");
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adManager is null if initViews never ran. Removing the listener stops callbacks reaching a
        // destroyed activity.
        if (adManager != null) {
            // The interstitial_result ads are cleared only when initViews set adManager.
            adManager.clearAds("interstitial_result");
            adManager.removeListener(adListener);
        }
    }
}
