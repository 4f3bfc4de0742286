package core;

import cm.lib.core.im.CMObserverIntelligence;

/**
 * State of the home scan animation, shared by the panel and the screens that run it. Nothing in this
 * build starts the animation, so it reads as not running with the drag label hidden.
 */
public class ScanController extends CMObserverIntelligence<AnimListener> {
    public boolean running;
    public boolean dragLabelVisible;

    public boolean isRunning() {
        return running;
    }

    public boolean isDragLabelVisible() {
        return dragLabelVisible;
    }
}
