package com.quameza.app.main.notification;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.ads.AppDataStore;

import com.quameza.app.bean.NotificationInfo;

/**
 * Keeps each clearable notification that other apps post with a title and a text for the
 * notification clean screen, and takes it off the shade.
 */
public class NotificationCleanService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (!sbn.isClearable() || getPackageName().equals(sbn.getPackageName()) || title == null || text == null) {
            return;
        }
        AppDataStore.saveValidNotification(new NotificationInfo(sbn.getPackageName(), title.toString(), text.toString(), sbn.getPostTime()));
        cancelNotification(sbn.getKey());
    }
}
