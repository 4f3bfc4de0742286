/*
 * Stand-in for the umeng analytics SDK (com.umeng.analytics.MobclickAgent), an outside analytics service
 * that no registry here serves. It sends nothing: it keeps the page sessions and the events it is given.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    /** Each event as "id:label", oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public static Context resumed;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + ":" + label);
    }
}
