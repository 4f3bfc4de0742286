package cm.scene.main;

import common.ActivityTracker;
import common.AnimatorUtil;
import common.ScreenUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.apple.app.R;

import java.util.Random;

public class OutCommonActivity extends BaseSceneActivity {
    public FrameLayout flAd;
    //顶部区域
    public RelativeLayout bgOutTop;
    public TextView tvOutTitle;
    public TextView tvOutContent;
    public LottieAnimationView lottieView;
    public ImageView acceleBg;
    public ImageView adClose;

    @Override
    public void setupPage(final String key) {
        setFinishOnTouchOutside(false);

        playScene(key);
        applyTheme(key);

        adClose.setOnClickListener(view -> finish());
    }

    public final void applyTheme(String scene) {
        if (TextUtils.isEmpty(scene)) return;

        switch (scene) {
            case "battery":
                bgOutTop.setBackground(getDrawable(R.drawable.bg_dialog_top_battery));
                tvOutTitle.setText(R.string.battery_title);
                tvOutContent.setText(R.string.battery_content);
                break;
            case "accelerate":
                acceleBg.setVisibility(View.VISIBLE);
                bgOutTop.setBackground(getDrawable(R.drawable.bg_dialog_top_accele));
                tvOutTitle.setText(R.string.accele_title);
                tvOutContent.setText(R.string.accele_content);
                break;
            case "wifi":
                bgOutTop.setBackground(getDrawable(R.drawable.bg_dialog_top_wifi));
                tvOutTitle.setText(R.string.wifi_title);
                tvOutContent.setText(R.string.wifi_content);
                break;
            case "cooling":
                bgOutTop.setBackground(getDrawable(R.drawable.bg_dialog_top_cooling));
                tvOutTitle.setText(R.string.cooling_title);
                tvOutContent.setText(R.string.cooling_content);
                break;
            case "clear":
                bgOutTop.setBackground(getDrawable(R.drawable.bg_dialog_top_clear));
                tvOutTitle.setText(R.string.clear_title);
                tvOutContent.setText(R.string.clear_content);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setResultText(String key) {
        switch (key) {
            case "battery":
                tvOutContent.setText(getResources().getString(R.string.battery_result) + randomInRange(5, 11) + "%");
                break;
            case "accelerate":
                tvOutContent.setText(getResources().getString(R.string.accele_result) + randomInRange(5, 11) + "%");
                break;
            case "wifi":
                tvOutContent.setText(getResources().getString(R.string.wifi_result) + randomInRange(10, 31) + "%");
                break;
            case "cooling":
                tvOutContent.setText(getResources().getString(R.string.cooling_result) + randomInRange(5, 11) + "\u00B0");
                break;
            case "clear":
                tvOutContent.setText(getResources().getString(R.string.clear_result) + randomInRange(100, 301) + "MB");
                break;
        }
    }

    @Override
    public ViewGroup getAdContainer() {
        return flAd;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_common;
    }

    public final void playScene(final String key) {
        try {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
            if (TextUtils.equals(key, "wifi")) {
                lottieView.setAnimation("scene/" + key + "/data.json");
            } else {
                lottieView.setImageAssetsFolder("scene/" + key + "/images");
                lottieView.setAnimation("scene/" + key + "/data.json");
            }
            lottieView.setRepeatCount(0);
            lottieView.removeAllAnimatorListeners();
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        lottieView.setAnimation("scene/data.json");
                        lottieView.setRepeatCount(0);
                        lottieView.removeAllAnimatorListeners();
                        lottieView.playAnimation();
                        setResultText(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            lottieView.playAnimation();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimatorUtil.release(lottieView);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 60.0F);
    }

    public static void start(Context context, String dialogType, String sceneKey) {
        if (context == null) return;
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("page_key", dialogType);
        intent.putExtra("scene_key", sceneKey);
        intent.setClass(context, OutCommonActivity.class);
        context.startActivity(intent);
        ActivityTracker.track(context, intent);
    }

    public static int randomInRange(int min, int max) {
        if (max > min) {
            return new Random().nextInt(max - min) + min;
        }
        return 0;
    }
}
