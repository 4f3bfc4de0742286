package com.quameza.app;

import android.app.Application;

import app.ads.OrmDatabase;
import app.ads.ServiceLocator;

/** The app's Application class; its database is opened on first use. */
public class HApplication extends Application {
    public static OrmDatabase database;

    public static synchronized OrmDatabase getDatabase() {
        if (database == null) {
            database = new OrmDatabase(ServiceLocator.getAppContext(), "clean.db");
        }
        return database;
    }
}
