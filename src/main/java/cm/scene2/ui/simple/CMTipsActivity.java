/*
 * Shows a tips alert screen whose texts, colours, image or animation come from a TipsBean carried
 * in the launching intent, with an ad placed into a container on the same screen. launch builds
 * the intent, and onCreate reads the bean before the base class runs, then inflates the layout and
 * calls init. init binds the views, fills them from the bean, shows the ad for the scene's ad key
 * and notifies the configured tips listener. onNewIntent repeats the bean read and init on the
 * same instance, and onDestroy recycles the animation view, clears the ad and reports the
 * dismissal to the listener.
 */
package cm.scene2.ui.simple;

import app.ads.AdManager;
import app.ads.ClickTracker;
import app.ads.EventTracker;
import app.ads.ActivityLauncher;
import app.ads.ServiceLocator;
import app.ads.BaseAlertActivity;
import app.ads.ItemInfo;
import app.ads.LottieRecycler;
import app.ads.SceneConfig;
import app.ads.TipsBean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import cm.scene2.R;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;

public class CMTipsActivity extends BaseAlertActivity {

    public FrameLayout adContainer;
    public AdManager adManager;
    public SceneConfig config;
    /**
     * Set once the show event for the "view_ad_alert" key has been logged, so a later init from
     * onNewIntent does not log it a second time.
     */
    public boolean alerted;
    public String alertScene = "tips_alert";

    public View rootView;
    public LottieAnimationView lottieView;
    public ImageView closeButton;
    public TextView titleText;
    public TextView contentText;

    /**
     * Starts as an empty bean so the getters work before applyIntentBean runs; it is replaced only
     * when the intent extra really is a TipsBean.
     */
    public TipsBean tipsBean = new TipsBean();

    /**
     * Does nothing when any argument or the bean's scene is null. From a non-Activity context
     * NEW_TASK is added, because Android requires it to start an activity outside an activity
     * task. The starting flag on BaseAlertActivity is set just before the start call.
     */
    public static void launch(Context context, Class<? extends CMTipsActivity> cls, TipsBean bean, ItemInfo item) {
        if (context == null || cls == null || bean == null || bean.scene == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("bean", bean);
        if (item != null) {
            intent.putExtra("item", item);
        }
        BaseAlertActivity.starting = true;
        ActivityLauncher.start(context, intent);
    }

    @Override
    public String getAdKey() {
        // The ad key depends on the scene, so it is only meaningful after applyIntentBean has
        // stored the launched bean.
        return ServiceLocator.getInstance().get(SceneConfig.class).getAdKey(getScene());
    }

    @Override
    public int getCode() {
        // A missing code is reported as 0.
        return tipsBean.code == null ? 0 : tipsBean.code;
    }

    @Override
    public String getScene() {
        return tipsBean.scene;
    }

    @Override
    public ItemInfo getItem() {
        Serializable serializable = getIntent().getSerializableExtra("item");
        // Returns null when the extra is absent or not an ItemInfo, since launch adds it only for
        // a non-null item.
        return serializable instanceof ItemInfo ? (ItemInfo) serializable : null;
    }

    @Override
    public String getTrigger() {
        return tipsBean.trigger;
    }

    @Override
    public String getAlertScene() {
        return alertScene;
    }

    /**
     * Needs config to be set first, as init does. The close button is made INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    public final void bindViews() {
        adContainer = findViewById(R.id.fl_ad);
        rootView = findViewById(R.id.view_root);
        lottieView = findViewById(R.id.view_lottie);
        closeButton = findViewById(R.id.iv_close);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        if (config.isShowClose()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps the current bean when the intent is null, the extra is missing or of another type, or
     * reading the extra throws.
     */
    public final void applyIntentBean(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            Serializable serializable = intent.getSerializableExtra("bean");
            if (serializable instanceof TipsBean) {
                tipsBean = (TipsBean) serializable;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An exception while applying the bean, such as an invalid resource id, is printed and stops
     * the remaining steps, so later views keep their previous content.
     */
    public final void setupViews() {
        try {
            closeButton.setOnClickListener(view -> {
                ClickTracker.logClose();
                trackAction("close");
                finish();
            });
            rootView.setBackgroundResource(tipsBean.backgroundRes);
            closeButton.setImageResource(tipsBean.closeIconRes);
            titleText.setText(tipsBean.title);
            titleText.setTextColor(tipsBean.titleColor);
            contentText.setText(tipsBean.content);
            contentText.setTextColor(tipsBean.contentColor);
            // The animation is used when asked for or when no static image is given; for example,
            // useLottie false with imageRes null still plays it.
            if (tipsBean.useLottie || tipsBean.imageRes == null) {
                playLottie(
                        tipsBean.lottieRepeatCount,
                        tipsBean.lottieImageFolder,
                        tipsBean.lottieAnimation,
                        null
                );
            } else {
                lottieView.setImageResource(tipsBean.imageRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops any running animation, then loads the image folder and JSON, sets the repeat count and
     * starts playback. The consumer, if not null, receives the view when the animation ends.
     */
    public void playLottie(int repeatCount, String imagePath, String jsonPath, Consumer<LottieAnimationView> consumer) {
        try {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
            lottieView.setImageAssetsFolder(imagePath);
            lottieView.setAnimation(jsonPath);
            lottieView.setRepeatCount(repeatCount);
            // Drops listeners from earlier calls, so a repeated init does not fire old consumers.
            lottieView.removeAllAnimatorListeners();
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (consumer != null) {
                        consumer.accept(lottieView);
                    }
                }
            });
            lottieView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onCreate and again from onNewIntent, so each step must tolerate repetition: the ad
     * manager is looked up only when unset, and the alert show event is logged at most once per
     * instance.
     */
    public final void init() {
        config = ServiceLocator.getInstance().get(SceneConfig.class);
        bindViews();
        setupViews();
        if (adManager == null) {
            adManager = ServiceLocator.getInstance().get(AdManager.class);
        }
        String adKey = getAdKey();
        if (TextUtils.equals("view_ad_alert", adKey) && !alerted) {
            EventTracker.logShow(adKey);
            alerted = true;
        }
        // Ads shown here for this key are cleared for the same key in onDestroy.
        adManager.showInto(adKey, adContainer);
        if (config.getTipsListener() != null) {
            config.getTipsListener().onShow(tipsBean, rootView);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bean is read before super.onCreate, so getScene, getCode and getTrigger already
        // return the launched values if they are called during base-class creation.
        applyIntentBean(getIntent());
        super.onCreate(savedInstanceState);
        // A recreated instance, one with saved state, closes itself instead of rebuilding the
        // screen.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_cm_tips);
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try because, when onCreate returned early on restore, views, config and
            // adManager were never set, and the resulting exception is caught here.
            LottieRecycler.recycle(lottieView);
            adManager.clearAds(getAdKey());
            if (config.getTipsListener() != null) {
                config.getTipsListener().onDismiss(tipsBean, rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new bean is read first, so init refills the views and the ad for the new scene.
        applyIntentBean(intent);
        super.onNewIntent(intent);
        init();
    }
}
