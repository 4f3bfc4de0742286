package com.quameza.app;

import android.app.Application;

import app.ads.AdSdk;
import app.ads.AppContextHolder;
import app.ads.OrmDatabase;
import cm.scene.receiver.SceneReceiver;
import app.ads.ServiceLocator;
import app.ads.ServiceRegistry;
import common.IMainMgr;
import common.MainMgr;

/**
 * The application: gives the service locator its context, keeps the screen in front, registers the implementations
 * that are not found by name and hands the shipped ad config to the ad manager. Its database is opened on first use.
 */
public class HApplication extends Application {
    public static OrmDatabase database;

    public static synchronized OrmDatabase getDatabase() {
        if (database == null) {
            database = new OrmDatabase(ServiceLocator.getAppContext(), "clean.db");
        }
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceLocator.setAppContext(this);
        AppContextHolder.trackScreens(this);
        ServiceRegistry.register(IMainMgr.class, MainMgr.class, true);
        AdSdk.init(this);
        SceneReceiver.register(this);
        RemoteWork.startRemoteService(this);
    }
}
