/*
 * Shows charging progress as three stage icons with rings joined by two lines and a percent label,
 * or, once charging stops, a completion panel with the minutes charged. Each setChargeState call
 * clamps the percent, calculateStep maps it to a step from 1 to 4, and updateStep lights the
 * reached stages and picks currentRing. One shared alpha animator pulses whichever ring
 * currentRing holds; the animating flag makes sure it is started only once while charging. It is
 * cancelled when charging stops and released on activity ON_DESTROY, but only when the context is
 * an AppCompatActivity.
 */
package cm.scene.view;

import common.AnimatorUtil;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cm.scene.receiver.SceneReceiver;

import com.clean.apple.app.R;

public class ChargeView extends FrameLayout {
    public LinearLayout linNoComplete;
    public LinearLayout linComplete;
    public ImageView ivState1;
    public ImageView ivState2;
    public ImageView ivState3;

    public ImageView ivState1Ring;
    public ImageView ivState2Ring;
    public ImageView ivState3Ring;

    public View viewLine1;
    public View viewLine2;

    public LinearLayout llState;
    public LinearLayout llState2;

    public TextView tvProgress;
    public TextView tvChargeTime;


    /**
     * Steps 1 to 3 mark the stage in progress, whose ring pulses; 4 means full. Only calculateStep
     * sets it, from percent.
     */
    public int step = 1;
    /**
     * Ring faded by the animator. It is null before the first setChargeState and in step 4, so
     * animator frames then change nothing.
     */
    public ImageView currentRing;
    public ValueAnimator alphaAnimator;
    /**
     * Keeps repeated setChargeState calls from restarting the animator while charging; cleared
     * when charging stops so the next charge starts it again.
     */
    public boolean animating = false;

    /**
     * Always held in 0..100 by setChargeState, and read by calculateStep.
     */
    public int percent = 0;

    public ChargeView(@NonNull Context context) {
        this(context, null);
    }

    public ChargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Without an AppCompatActivity context no lifecycle observer is added, so nothing here
     * releases the animator.
     */
    public final void initView() {
        if (getContext() instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) getContext();
            final Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        AnimatorUtil.release(alphaAnimator);
                    }
                }
            });
        }

        // Attaches the layout to this view, so findViews can find the children by id; the children
        // are needed before any setChargeState call.
        inflate(getContext(), R.layout.view_charge, this);

        findViews();
        initAnimator();
    }

    public final void initAnimator() {
        // Alpha runs 0 to 1 in 1000 ms and back, endlessly, so a ring completes one fade in and
        // out every 2 s.
        alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setDuration(1000);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // currentRing may be null before the first step update and in step 4.
                if (currentRing != null) {
                    currentRing.setAlpha(value);
                }
            }
        });
    }

    public final void findViews() {
        linNoComplete = findViewById(R.id.lin_charge_no_complete);
        linComplete = findViewById(R.id.lin_charge_complete);

        ivState1 = findViewById(R.id.iv_state1);
        ivState2 = findViewById(R.id.iv_state2);
        ivState3 = findViewById(R.id.iv_state3);

        tvProgress = findViewById(R.id.tv_charge_progress);
        tvChargeTime = findViewById(R.id.tv_charge_time);

        ivState1Ring = findViewById(R.id.iv_state1_ring);
        ivState2Ring = findViewById(R.id.iv_state2_ring);
        ivState3Ring = findViewById(R.id.iv_state3_ring);
        viewLine1 = findViewById(R.id.view_line1);
        viewLine2 = findViewById(R.id.view_line2);

        llState = findViewById(R.id.ll_state);
        llState2 = findViewById(R.id.ll_state2);
    }

    @SuppressLint("SetTextI18n")
    public void setChargeState(boolean isCharge, int percent) {
        // Clamps the input, e.g. -5 becomes 0 and 120 becomes 100, so calculateStep always gets a
        // value in range.
        if (percent < 0) {
            percent = 0;
        }
        if (percent >= 100) {
            percent = 100;
        }

        this.percent = percent;

        tvProgress.setText(getResources().getString(R.string.residual_electricity) + percent + "%");
        // calculateStep must run first because updateStep reads step.
        calculateStep();
        updateStep();

        if (isCharge) {
            linNoComplete.setVisibility(View.VISIBLE);
            linComplete.setVisibility(View.GONE);
            setStateVisibility(View.VISIBLE);
        } else {
            // Stops the pulse and clears the flag so a later charging call starts it again.
            alphaAnimator.cancel();
            animating = false;

            linComplete.setVisibility(View.VISIBLE);
            linNoComplete.setVisibility(View.GONE);
            setStateVisibility(View.GONE);

            final long chargeTime = SceneReceiver.getChargeDuration();
            // Division of the millisecond count is on whole numbers, so only full minutes remain,
            // e.g. 150000 ms gives 2.
            final int minute = Math.round(chargeTime / (1000 * 60));

            tvChargeTime.setVisibility(View.VISIBLE);
            tvChargeTime.setText(getResources().getString(R.string.charged, minute));
        }

        postInvalidate();
    }

    public void setStateVisibility(int visibility) {
        llState.setVisibility(visibility);
        llState2.setVisibility(visibility);
    }

    /**
     * Stages are cumulative: step n lights stages 1 through n and makes ring n the pulsing one.
     */
    public final void updateStep() {
        switch (step) {
            case 1: {
                setStep1State(true);
                setStep2State(false);
                setStep3State(false);
                currentRing = ivState1Ring;
                break;
            }
            case 2: {
                setStep1State(true);
                setStep2State(true);
                setStep3State(false);
                currentRing = ivState2Ring;
                break;
            }
            case 3: {
                setStep1State(true);
                setStep2State(true);
                setStep3State(true);
                currentRing = ivState3Ring;
                break;
            }
            // With every stage lit there is nothing to pulse, so it returns before the start
            // check; an animator already running keeps running with a null ring.
            case 4: {
                setStep1State(true);
                setStep2State(true);
                setStep3State(true);
                currentRing = null;
                return;
            }
        }

        // Starts the animator only on the first non-full step since the flag was last cleared.
        if (!animating) {
            alphaAnimator.start();
            animating = true;
        }
    }

    /**
     * isShow picks the selected or normal icon and shows or hides the ring; the ring image is set
     * on every call either way.
     */
    private void setStep1State(boolean isShow) {
        ivState1.setImageResource(isShow ? R.drawable.ic_fast_selected : R.drawable.ic_fast_normal);
        ivState1Ring.setImageResource(R.drawable.icon_charge_ring);
        ivState1Ring.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setStep2State(boolean isShow) {
        ivState2.setImageResource(isShow ? R.drawable.ic_continuous_selected : R.drawable.ic_continuous_normal);
        ivState2Ring.setImageResource(R.drawable.icon_charge_ring);
        ivState2Ring.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The line leading into stage 2 is white once stage 2 is reached and uses the no_charge
        // color before that; setStep3State does the same for the second line.
        viewLine1.setBackgroundColor(getResources().getColor(isShow ? R.color.white : R.color.no_charge));
    }

    private void setStep3State(boolean isShow) {
        ivState3.setImageResource(isShow ? R.drawable.ic_trickle_selected : R.drawable.ic_trickle_normal);
        ivState3Ring.setImageResource(R.drawable.icon_charge_ring);
        ivState3Ring.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewLine2.setBackgroundColor(getResources().getColor(isShow ? R.color.white : R.color.no_charge));
    }

    /**
     * Thresholds: 0 to 80 gives 1, 81 to 95 gives 2, 96 to 99 gives 3, 100 gives 4, e.g. 90 gives
     * step 2.
     */
    public final void calculateStep() {
        if (percent <= 80) {
            step = 1;
        } else if (percent <= 95) {
            step = 2;
        } else if (percent < 100) {
            step = 3;
        } else {
            step = 4;
        }
    }
}
