/*
 * Holds an ad request's key, scene, listener and optional size until the mediation SDK reports
 * that its settings have loaded, then hands them to one of three MediationApi init calls chosen by
 * callbackType.
 */
package cm.tt.cmmediationchina.core.im;

import app.ads.ServiceLocator;
import common.MediationApiImpl;
import common.MediationApi;
import common.LoadListener;

import com.bytedance.msdk.api.TTSettingConfigCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyTTSettingConfigCallback implements TTSettingConfigCallback {

    public String adKey;
    public String adScene;
    public LoadListener listener;
    public int callbackType;

    /**
     * Width and height stay 0 when the four-argument constructor is used; only type 3 reads them.
     */
    public int width;
    public int height;

    /**
     * With SOURCE retention the annotation is dropped at compile time, so it does not limit which
     * ints are passed in.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallbackType{}

    public MyTTSettingConfigCallback(@CallbackType int callbackType, String adKey, String adScene, LoadListener listener) {
        this.adScene = adScene;
        this.adKey = adKey;
        this.listener = listener;
        this.callbackType = callbackType;
    }

    public MyTTSettingConfigCallback(@CallbackType int callbackType, String adKey, String adScene, int width, int height, LoadListener listener) {
        this.adScene = adScene;
        this.adKey = adKey;
        this.listener = listener;
        this.callbackType = callbackType;
        this.width = width;
        this.height = height;
    }

    // Runs the request matching the callback type once the mediation config is loaded.
    @Override
    public void configLoad() {
        // The service is looked up on every config load, naming MediationApiImpl as the
        // implementation class.
        MediationApi mediationApi = ServiceLocator.getInstance().getService(MediationApi.class, MediationApiImpl.class);
        switch (callbackType) {
            case 1:
                mediationApi.initTypeOne(adKey, adScene, listener);
                break;
            case 2:
                mediationApi.initTypeTwo(adKey, adScene, listener);
                break;
            case 3:
                mediationApi.initTypeThree(adKey, adScene, width, height, listener);
                break;
            // Any type other than 1, 2 or 3 starts no request and never passes the listener on.
            default:
                break;
        }
    }
}
