/*
 * Persists installed-app records and notification records through the application database, with
 * each static method wrapping one database call. Every call catches and drops any Exception, so
 * callers never see a failure: writes silently do nothing and reads return an empty list.
 */
package app.ads;

import com.quameza.app.HApplication;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

public class AppDataStore {

    public static List<AppInfo> queryAppInfos() {
        try {
            return HApplication.getDatabase().queryAll(AppInfo.class);
        } catch (Exception e) {
        }
        // Reached only when the query throws, so a database failure looks the same to callers as
        // an empty table.
        return new ArrayList<>();
    }

    public static void saveAppInfo(AppInfo appInfo) {
        try {
            HApplication.getDatabase().save(appInfo);
        } catch (Exception e) {
        }
    }

    public static void deleteAppInfo(AppInfo appInfo) {
        try {
            DeleteBuilder builder = new DeleteBuilder(AppInfo.class);
            // Matches on package name rather than row identity, so every stored row with that name
            // is removed.
            builder.where("packageName = ?", appInfo.getPackageName());
            HApplication.getDatabase().delete(builder);
        } catch (Exception e) {
        }
    }

    public static List<NotificationInfo> queryNotifications() {
        try {
            QueryBuilder<NotificationInfo> builder = new QueryBuilder<>(NotificationInfo.class);
            // Sorts by the time column descending, so the newest notification comes first.
            builder.orderBy("time desc");
            return HApplication.getDatabase().query(builder);
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    public static void saveValidNotification(NotificationInfo notificationInfo) {
        // A notification lacking either title or text is dropped without touching the database.
        if (notificationInfo.getTitle() != null && notificationInfo.getText() != null) {
            try {
                HApplication.getDatabase().save(notificationInfo);
            } catch (Exception e) {
            }
        }
    }

    public static void deleteNotification(NotificationInfo notificationInfo) {
        try {
            DeleteBuilder builder = new DeleteBuilder(NotificationInfo.class);
            builder.where("_id = ?", notificationInfo.getId());
            HApplication.getDatabase().delete(builder);
        } catch (Exception e) {
        }
    }

    public static void clearNotifications() {
        try {
            HApplication.getDatabase().deleteAll(NotificationInfo.class);
        } catch (Exception e) {
        }
    }
}
