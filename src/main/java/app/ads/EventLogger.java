package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/** The ad manager's loads as the screens call them. */
public class EventLogger {
    public static AdManager manager() {
        return ServiceLocator.getInstance().get(AdManager.class);
    }

    /** Fills the key's cache for the scene. */
    public static boolean log(String key, String scene) {
        return manager().showDefault(key, scene);
    }

    public static boolean logEvent(String key, String scene) {
        return manager().showDefault(key, scene);
    }

    /** Fills the key's cache for the scene; listeners get the extra with the loaded event. */
    public static boolean logEventExtra(String key, String scene, String extra, int height) {
        return manager().showWithExtra(key, scene, extra);
    }

    /** Nothing to do: the screen in front is kept by AppContextHolder.trackScreens. */
    public static void logCreate(Activity activity, String scene) {
    }

    /** Shows the container only when an ad went into it. */
    public static void attachAdView(boolean shown, FrameLayout container) {
        container.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
