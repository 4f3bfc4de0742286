/*
 * Base for screens that play a scan animation and then switch to an end layout.
 * transitionToEndState posts a Runnable to the root layout that, 100 ms later, runs a 200 ms
 * AutoTransition to the constraints of layout_anim_end. Alongside it runs a 200 ms color animation
 * that, when runCoolingAnim is set, fades the ScanView and blends the background and status bar
 * from blueMain to colorRed. animateProgress eases progress toward getTargetProgress over one
 * second through setProgress, which subclasses may override. onDestroy removes the posted Runnable
 * and cancels running animators.
 */
package com.quameza.app.main.base;

import common.ScanEndListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.ScanView;
import com.clean.apple.app.R;

public abstract class BaseAnimActivity extends BaseActivity {

    /**
     * Kept so onDestroy can remove the posted transition from the view it was posted to.
     */
    public ConstraintLayout rootLayout;
    public Runnable pendingTransition = null;
    public ValueAnimator progressAnimator;
    public ValueAnimator colorAnimator;
    /**
     * Last value passed to setProgress; animateProgress starts its next run from it.
     */
    public long progress = 0L;

    /**
     * With this default of 0, animateProgress resets progress to 0 without animating.
     */
    public long getTargetProgress() {
        return 0;
    }

    @StringRes
    public abstract int getTitleRes();

    @Override
    public void initViews() {
        MyToolbar toolbar = findViewById(R.id.tool_bar);
        // Layouts without a tool_bar view simply get no title.
        if (toolbar != null) {
            toolbar.setTitle(getString(getTitleRes()));
        }
    }

    public void transitionToEndState(ConstraintLayout rootLayout, final ScanView scanView, final boolean runCoolingAnim) {
        if (rootLayout == null) {
            return;
        }
        if (scanView == null) {
            return;
        }

        this.rootLayout = rootLayout;

        pendingTransition = new Runnable() {
            @Override
            public void run() {
                ConstraintSet set = new ConstraintSet();
                // Constraints are read from the layout resource and matched by view id, so
                // rootLayout's children need the same ids as in layout_anim_end.
                set.clone(BaseAnimActivity.this, R.layout.layout_anim_end);

                Transition description = new AutoTransition();
                description.setDuration(200);
                // The transition must begin before applyTo so the constraint change is animated
                // rather than applied at once.
                TransitionManager.beginDelayedTransition(rootLayout, description);
                set.applyTo(rootLayout);

                //改变背景色和状态栏颜色
                ArgbEvaluator evaluator = new ArgbEvaluator();
                int startColor = ContextCompat.getColor(BaseAnimActivity.this, R.color.blueMain);
                int endColor = ContextCompat.getColor(BaseAnimActivity.this, R.color.colorRed);
                // The 0 to 1 int range only serves as a 200 ms clock; the update listener works
                // from the animated fraction.
                colorAnimator = ValueAnimator.ofInt(0, 1);
                colorAnimator.setDuration(200);
                colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Without runCoolingAnim the animation still runs and its end listener
                        // still fires, but nothing changes on screen.
                        if (runCoolingAnim) {
                            float fraction = animation.getAnimatedFraction();
                            float revertFraction = 1 - fraction;//逆运动
                            //update scan alpha
                            scanView.setScanAlpha(revertFraction);
                            // At fraction 0.5 the scan alpha is 0.5 and each color channel lies
                            // halfway between blueMain and colorRed.
                            int curColor = (int) evaluator.evaluate(fraction, startColor, endColor);
                            rootLayout.setBackgroundColor(curColor);
                            getWindow().setStatusBarColor(curColor);
                        }
                    }
                });
                colorAnimator.addListener(new ScanEndListener(BaseAnimActivity.this));
                colorAnimator.start();
            }
        };
        rootLayout.postDelayed(pendingTransition, 100);
    }

    public void animateProgress() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            // end() jumps the running animation to its final value and fires its end listener, so
            // progress holds the old target before the new run starts.
            progressAnimator.end();
        }
        final long finalProgress = getTargetProgress();
        // A zero target skips the animation and sets progress to 0 immediately.
        if (finalProgress == 0) {
            this.progress = 0;
            setProgress(finalProgress);
            return;
        }
        if (progress == finalProgress) {
            return;
        }

        // setProgress stores each frame's value in progress, so frames count from where this run
        // starts.
        final long startProgress = progress;
        progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.setDuration(1000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();
                // For a start of 20 and a target of 80, fraction 0.25 gives 20 + 60 * 0.25 = 35;
                // the cast truncates toward zero.
                setProgress((long) (startProgress + (finalProgress - startProgress) * fraction));
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also fires after cancel(), so progress still lands on the target
                // when onDestroy cancels the run.
                progress = finalProgress;
            }
        });
        progressAnimator.start();
    }

    public void onTransitionDone() {
    }

    @Override
    public void onDestroy() {
        // Removes the transition if it has not run yet, so it cannot start after the screen is
        // destroyed.
        if (rootLayout != null && pendingTransition != null) {
            rootLayout.removeCallbacks(pendingTransition);
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (colorAnimator != null && colorAnimator.isRunning()) {
            colorAnimator.cancel();
        }
        super.onDestroy();
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
