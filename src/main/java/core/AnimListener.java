package core;

/**
 * Callbacks of the home scan animation (ScanController); override the ones needed.
 */
public class AnimListener {
    public void onStatusChanged(boolean isUpdate) {
    }

    public void onDragLabelChanged(boolean isVisible) {
    }

    public void onStartAnim() {
    }
}
