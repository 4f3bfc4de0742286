/*
 * Logs an update-dialog analytics event with the action, source type and both versions. If a put
 * fails, the trace is printed and the event is still sent with the fields already added.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDialogReporter {
    public static void sendUpdateEvent(String action, String from, String current, String target) {
        JSONObject detail = new JSONObject();
        try {
            detail.put("action", action);
            detail.put("type", from);
            detail.put("currentversion", current);
            detail.put("updateversion", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.logEvent("update", "dialog", detail);
    }
}
