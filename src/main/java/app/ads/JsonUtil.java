package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** The object under key, built by impl's JSONObject constructor; null if absent or unreadable. */
    public static <T> T parseObject(JSONObject json, String key, Class<T> type, Class<? extends T> impl) {
        try {
            return type.cast(impl.getConstructor(JSONObject.class).newInstance(json.getJSONObject(key)));
        } catch (Exception e) {
            return null;
        }
    }
}
