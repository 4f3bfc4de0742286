/*
 * Shows a guide screen that closes itself when its AutoSwitchLayout reports the end of its
 * animation. The animation starts on resume with a repeat count of three, and tapping the guide
 * view closes the screen sooner. Closing skips the exit transition, and the animation is stopped
 * on destroy.
 */
package com.quameza.app.main.deepclean;

import com.quameza.app.main.base.BaseActivity;

import android.view.View;

import butterknife.BindView;

import com.quameza.app.view.AutoSwitchLayout;
import com.clean.apple.app.R;

public class DeepCleanGuideActivity extends BaseActivity {

    @BindView(R.id.auto_switch)
    public AutoSwitchLayout mAutoSwitchLayout;

    @BindView(R.id.view_guide_dialog)
    public View mViewClose;


    @Override
    public int getLayoutId() {
        return R.layout.activity_deep_clean_guide;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations turns off the window transition, so the screen vanishes
        // without animating.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initViews() {
        mViewClose.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isStart check keeps a resume that follows a pause from restarting an animation that
        // is already running.
        if (mAutoSwitchLayout != null && !mAutoSwitchLayout.isStart()) {
            mAutoSwitchLayout.setOnAnimationListener(this::finish);
            mAutoSwitchLayout.setRepeatCount(3);
            mAutoSwitchLayout.startAnim();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAutoSwitchLayout != null) {
            mAutoSwitchLayout.stopAnim();
        }
    }
}
