package com.quameza.app;

import android.app.Application;

import app.ads.ServiceLocator;
import app.ads.ServiceRegistry;
import common.IAutoTaskMgr;
import common.IMainMgr;
import common.MainMgr;
import core.FixManagerImpl;

/**
 * The application: gives the service locator its context and registers the implementations that are
 * not found by name.
 */
public class HApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceLocator.setAppContext(this);
        ServiceRegistry.register(IAutoTaskMgr.class, FixManagerImpl.class, true);
        ServiceRegistry.register(IMainMgr.class, MainMgr.class, true);
    }
}
