package com.quameza.app.main.anim;

import app.BaseActivity;
import app.ads.EventLogger;
import app.ads.ServiceLocator;

import android.app.Activity;
import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.result.CompletePageActivity;
import com.clean.apple.app.R;

import common.CountdownTimer;
import common.ICourseMgr;

/**
 * Course animation after an optimize job: plays the type's Lottie animation for 3000 ms (while the
 * result page's native ad loads), records the course of that type as shown, then opens the result
 * page with the type, size and source, and closes itself. Types as in com.quameza.app.constants.Optimize.
 */
public class CourseAnimActivity extends BaseActivity {
    public static final String[] ANIMS = {"clean", "boost", "cooler", "battery", "clean", "boost", "clean", "clean", "clean", "security"};

    public CountdownTimer countdownTimer;

    public static void start(Activity activity, int type, String from) {
        start(activity, type, "", from);
    }

    public static void start(Activity activity, int type, String size, String from) {
        Intent intent = new Intent(activity, CourseAnimActivity.class);
        intent.putExtra("optimize_type", type);
        intent.putExtra("clean_memory_size", size);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_anim;
    }

    @Override
    public void initViews() {
        int type = getIntent().getIntExtra("optimize_type", 1);
        LottieAnimationView lottieView = findViewById(R.id.lottie_course);
        lottieView.setAnimation("anim/course_" + ANIMS[type] + ".json");
        lottieView.playAnimation();
        // The result page's native ad loads while the animation plays.
        EventLogger.log("native_result", "animation_create");
        countdownTimer = ServiceLocator.getInstance().get(CountdownTimer.class);
        countdownTimer.start(3000, 0, duration -> {
            ServiceLocator.getInstance().get(ICourseMgr.class).setCourseShown(type);
            CompletePageActivity.startCompletePageWithExtras(this, type,
                    getIntent().getStringExtra("clean_memory_size"), getIntent().getStringExtra("from"));
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving before the end stops the timer, so the result page does not open afterwards.
        countdownTimer.stop();
    }
}
