package app.ads;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.quameza.app.main.base.BaseAnimActivity;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanView;

/**
 * A scan screen ({@link BaseAnimActivity}) with an action button that shows the busy state, and the
 * move to the result state when the scan ends.
 */
public abstract class BaseScanActivity extends BaseAnimActivity {

    public Button getActionButton() {
        return null;
    }

    /** Colours the status bar and the screen's background. */
    public void setThemeColor(@ColorRes int color) {
        setStatusBarColorRes(color);
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /** The busy state: the action button shows the text and takes no taps. */
    public void showLoading(String text) {
        Button button = getActionButton();
        if (button != null) {
            button.setText(text);
            button.setEnabled(false);
        }
    }

    public void hideLoading() {
        Button button = getActionButton();
        if (button != null) {
            button.setEnabled(true);
        }
    }

    public void stopScanAnimation() {
    }

    public void showResult(ConstraintLayout root, ScanView scanView, boolean runColorAnim) {
        stopScanAnimation();
        transitionToEndState(root, scanView, runColorAnim);
    }

    public void showDoorBell(DoorBellAnimal door, Button button) {
        if (door != null && button != null) {
            door.ring(button);
        }
    }

    @Override
    public void onDestroy() {
        stopScanAnimation();
        super.onDestroy();
    }
}
