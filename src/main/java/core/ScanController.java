package core;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the home scan animation, shared by the panel and the screens that run it. Nothing in this
 * build starts the animation, so it reads as not running with the drag label hidden.
 */
public class ScanController {
    public final List<AnimListener> listeners = new ArrayList<>();
    public boolean running;
    public boolean dragLabelVisible;

    public void addListener(AnimListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AnimListener listener) {
        listeners.remove(listener);
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isDragLabelVisible() {
        return dragLabelVisible;
    }
}
