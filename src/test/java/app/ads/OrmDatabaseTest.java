package app.ads;

import static org.junit.Assert.assertEquals;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrmDatabaseTest {

    @Test
    public void queriesInOrderAndDeletesByParameter() {
        com.quameza.app.HApplication.database = null;
        AppDataStore.saveValidNotification(new NotificationInfo("p", "old", "x", 1));
        AppDataStore.saveValidNotification(new NotificationInfo("p", "untitled", null, 5));
        NotificationInfo newest = new NotificationInfo("p", "new", "y", 9);
        newest.setSelect(true);
        AppDataStore.saveValidNotification(newest);

        List<NotificationInfo> list = AppDataStore.queryNotifications();
        assertEquals(2, list.size());
        assertEquals("new", list.get(0).getTitle());
        assertEquals(newest.getId(), list.get(0).getId());
        assertEquals(false, list.get(0).isSelect());

        AppDataStore.deleteNotification(list.get(1));
        assertEquals("new", AppDataStore.queryNotifications().get(0).getTitle());
        assertEquals(1, AppDataStore.queryNotifications().size());
        AppDataStore.clearNotifications();
        assertEquals(0, AppDataStore.queryNotifications().size());

        AppInfo quoted = new AppInfo();
        quoted.packageName = "a' OR '1'='1";
        AppInfo other = new AppInfo();
        other.packageName = "b";
        AppDataStore.saveAppInfo(quoted);
        AppDataStore.saveAppInfo(other);
        AppDataStore.deleteAppInfo(quoted);
        List<AppInfo> apps = AppDataStore.queryAppInfos();
        assertEquals(1, apps.size());
        assertEquals("b", apps.get(0).getPackageName());
    }
}
