/*
 * Backs the notification clean screen with AppDataStore: loadNotifications reads the stored list
 * once and reports it to every registered listener, while clean and cleanAll delete from the store
 * without telling anyone, so a caller reloads to refresh its views.
 */
package app.ads;

import android.widget.Toast;

import com.quameza.app.bean.NotificationInfo;

import java.util.List;

import cm.lib.core.im.CMObserverIntelligence;

public class NotificationControllerImpl extends CMObserverIntelligence<NotificationListener> implements NotificationController {

    @Override
    public void loadNotifications() {
        List<NotificationInfo> list = AppDataStore.queryNotifications();
        // Each listener gets the same list synchronously, in the order loading, result, done.
        notifyListeners(l -> {
            l.onLoading(true);
            if (list.isEmpty()) l.onEmpty();
            else l.onLoaded(list);
            l.onLoading(false);
        });
    }

    @Override
    public void showFirstTips(List<NotificationInfo> list) {
        Toast.makeText(ServiceLocator.getAppContext(), "通知栏清理已开启，已拦截" + list.size() + "条通知", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clean(List<NotificationInfo> list) {
        for (NotificationInfo info : list) AppDataStore.deleteNotification(info);
    }

    @Override
    public void cleanAll() {
        AppDataStore.clearNotifications();
    }
}
