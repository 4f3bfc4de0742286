package app.ads;

import com.quameza.app.bean.NotificationInfo;

import java.util.List;

/** Results of NotificationController; each method does nothing unless overridden. */
public class NotificationListener {
    public void onEmpty() {
    }

    public void onLoading(boolean loading) {
    }

    public void onLoaded(List<NotificationInfo> list) {
    }
}
