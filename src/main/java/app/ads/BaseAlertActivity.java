package app.ads;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/** Base of the scene alerts: shown over the lock screen, reports its actions with its scene. */
public abstract class BaseAlertActivity extends AppCompatActivity {
    /** Set while an alert is being started, until it is created. */
    public static boolean starting;

    public abstract String getAdKey();

    public abstract int getCode();

    public abstract String getScene();

    public abstract ItemInfo getItem();

    public abstract String getTrigger();

    public abstract String getAlertScene();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        starting = false;
        setShowWhenLocked(true);
    }

    public void trackAction(String action) {
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "scene", getScene());
        JsonUtil.put(params, "trigger", getTrigger());
        JsonUtil.put(params, "code", getCode());
        Analytics.logEvent(getAlertScene(), action, params);
    }
}
