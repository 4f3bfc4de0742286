package app.ads;

import android.widget.Toast;

import com.quameza.app.bean.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

public class NotificationControllerImpl implements NotificationController {
    public final List<NotificationListener> listeners = new ArrayList<>();

    @Override
    public void addListener(NotificationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(NotificationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void loadNotifications() {
        List<NotificationInfo> list = AppDataStore.queryNotifications();
        for (NotificationListener l : new ArrayList<>(listeners)) {
            l.onLoading(true);
            if (list.isEmpty()) l.onEmpty();
            else l.onLoaded(list);
            l.onLoading(false);
        }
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
