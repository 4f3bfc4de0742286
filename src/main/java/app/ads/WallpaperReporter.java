/*
 * Sends analytics events with set_wall as the first argument and set, success or wall as the
 * second. The set and wall events carry the given action in a JSON params object, while success
 * sends null params.
 */
package app.ads;

import org.json.JSONObject;

public class WallpaperReporter {

    public static void reportSetAction(String action) {
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "action", action);
        Analytics.logEvent("set_wall", "set", params);
    }

    public static void reportSetSuccess() {
        Analytics.logEvent("set_wall", "success", null);
    }

    public static void reportWallAction(String action) {
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "action", action);
        Analytics.logEvent("set_wall", "wall", params);
    }
}
