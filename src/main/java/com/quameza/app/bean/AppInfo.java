package com.quameza.app.bean;

/** An app kept in the database by its package name (columns _id, packageName). */
public class AppInfo {
    public long id;
    public String packageName;

    public String getPackageName() {
        return packageName;
    }
}
