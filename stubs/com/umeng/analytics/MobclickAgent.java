/*
 * Stand-in for the umeng analytics SDK (com.umeng.analytics.MobclickAgent), an outside analytics service
 * that no registry here serves. It takes the page sessions and the events it is given and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
