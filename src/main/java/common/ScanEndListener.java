package common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quameza.app.main.base.BaseAnimActivity;

/** Tells the scan screen that its end-state transition is done. */
public class ScanEndListener extends AnimatorListenerAdapter {
    public final BaseAnimActivity activity;

    public ScanEndListener(BaseAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.onTransitionDone();
    }
}
