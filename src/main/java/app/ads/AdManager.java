package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/** The ad manager (AdCacheManager) as the screens reach it. */
public interface AdManager {
    void addListener(AdListener listener);

    void removeListener(AdListener listener);

    String getScene();

    boolean showScene(String key, String scene, int width, int height);

    boolean showInto(String key, ViewGroup container);

    boolean showInContainer(String key, ViewGroup container, Bundle extra, AppCompatActivity activity);

    boolean showFullscreen(Activity activity, String key, String scene);

    void updateConfig(JSONObject config);

    String getAdId(String key);

    boolean showInterstitial(Activity activity, String key);

    boolean clearAds(String key);

    void setEnabled(boolean enabled);

    boolean hasCache(String key);

    boolean isShowing(String key);

    JSONObject getExtraInfo();

    boolean showWithExtra(String key, String scene, Object extra);

    boolean showDefault(String key, String scene);
}
