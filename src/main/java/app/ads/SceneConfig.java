package app.ads;

import android.view.View;

/** The scene pages' settings: every scene page shows the alert ad slot and a close button. */
public class SceneConfig {

    public interface TipsListener {
        void onShow(TipsBean bean, View root);

        void onDismiss(TipsBean bean, View root);
    }

    public String getAdKey(String scene) {
        return "view_ad_alert";
    }

    public boolean isShowClose() {
        return true;
    }

    public boolean isDischargeEnabled() {
        return true;
    }

    /** No tips listener is configured. */
    public TipsListener getTipsListener() {
        return null;
    }
}
