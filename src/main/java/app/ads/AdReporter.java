package app.ads;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/** Ad events go to the analytics as (platform, action, event); ad views go into their containers. */
public class AdReporter {
    public static JSONObject buildEvent(String source, String slotId, String requestId, String format, String action) {
        JSONObject event = new JSONObject();
        JsonUtil.put(event, "source", source);
        JsonUtil.put(event, "slot_id", slotId);
        JsonUtil.put(event, "request_id", requestId);
        JsonUtil.put(event, "format", format);
        JsonUtil.put(event, "action", action);
        return event;
    }

    public static void report(String platform, JSONObject event) {
        Analytics.logEvent(platform, event.optString("action"), event);
    }

    /** Moves the view from its old parent into the emptied container. */
    public static boolean attachView(View view, ViewGroup container, boolean rewarded) {
        if (view == null || container == null) {
            return false;
        }
        removeView(view);
        container.removeAllViews();
        container.addView(view);
        return true;
    }

    public static void removeView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
