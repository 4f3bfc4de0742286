/*
 * Builds a screen shown over the lock screen from the subclass's layout and lets the subclass set
 * up its views for the scene_key extra. It then shows that scene's ad in the subclass's container,
 * using the key that SceneConfig gives for the scene, and AdManager loads the ad into the
 * container.
 */
package app.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the charge and discharge screens: layout, views for the scene key, the scene's ad. */
public abstract class BaseChargeActivity extends AppCompatActivity {

    public abstract ViewGroup getAdContainer();

    public abstract int getLayoutId();

    public abstract void initView(String scene);

    /** Whether the screen shows its ad. */
    public boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        setContentView(getLayoutId());
        // This is null when the intent lacks the extra; initView and getAdKey receive it as it is.
        String scene = getIntent().getStringExtra("scene_key");
        initView(scene);
        // getAdContainer is checked after initView, so any views built there already exist.
        if (isFeatureEnabled() && getAdContainer() != null) {
            String key = ServiceLocator.getInstance().get(SceneConfig.class).getAdKey(scene);
            ServiceLocator.getInstance().get(AdManager.class).showInto(key, getAdContainer());
        }
    }

    public void logAction(String action) {
        Analytics.logEvent("charge", action, null);
    }
}
