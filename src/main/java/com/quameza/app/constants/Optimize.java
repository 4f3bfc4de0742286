package com.quameza.app.constants;

/**
 * Optimize types shared by the course animation and the result page: 0 clean, 1 boost, 2 cooler,
 * 3 battery saver, 4 deep clean, 5 deep boost, 6 WeChat, 7 video, 8 download, 9 security.
 * dispatch calls the callback method of the given type; any other value calls none.
 */
public final class Optimize {

    public interface Callback {
        void onClean();

        void onWechatClean();

        void onDownloadClean();

        void onCleanFinish();

        void onDeepClean();

        void onBoost();

        void onDeepBoost();

        void onBattery();

        void onCooldown();

        void onSecurity();
    }

    public static void dispatch(int type, Callback callback) {
        switch (type) {
            case 0: callback.onClean(); break;
            case 1: callback.onBoost(); break;
            case 2: callback.onCooldown(); break;
            case 3: callback.onBattery(); break;
            case 4: callback.onDeepClean(); break;
            case 5: callback.onDeepBoost(); break;
            case 6: callback.onWechatClean(); break;
            case 7: callback.onCleanFinish(); break;
            case 8: callback.onDownloadClean(); break;
            case 9: callback.onSecurity(); break;
            default: break;
        }
    }
}
