package app.ads;

import com.quameza.app.bean.NotificationInfo;

import java.util.List;

/** The captured notifications of AppDataStore, for the notification clean screen. */
public interface NotificationController {
    void addListener(NotificationListener listener);

    void removeListener(NotificationListener listener);

    /** Tells the listeners onLoading(true), then onEmpty() or onLoaded(newest first), then onLoading(false). */
    void loadNotifications();

    void showFirstTips(List<NotificationInfo> list);

    void clean(List<NotificationInfo> list);

    void cleanAll();
}
