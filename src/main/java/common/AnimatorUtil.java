/*
 * Static helpers that end a Lottie view or a ValueAnimator and detach its listeners.
 */
package common;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

/** Stops an animation and drops its listeners; null is ignored. */
public class AnimatorUtil {

    public static void release(LottieAnimationView view) {
        if (view == null) return;
        view.cancelAnimation();
        view.removeAllAnimatorListeners();
        view.removeAllUpdateListeners();
    }

    public static void release(ValueAnimator animator) {
        if (animator == null) return;
        // cancel comes first, while the listeners are still attached, so they get their cancel and
        // end callbacks once before removal.
        animator.cancel();
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
    }
}
