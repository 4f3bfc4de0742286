/*
 * Passes a Lottie animation view to AnimatorUtil.release and does nothing else.
 */
package app.ads;

import common.AnimatorUtil;

import com.airbnb.lottie.LottieAnimationView;

public class LottieRecycler {

    public static void recycle(LottieAnimationView view) {
        AnimatorUtil.release(view);
    }
}
