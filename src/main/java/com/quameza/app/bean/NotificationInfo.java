package com.quameza.app.bean;

/**
 * One captured notification, a row of the database (columns _id, packageName, title, text, time).
 * The selection flag is transient, so it only lives in the list on screen.
 */
public class NotificationInfo {
    public long id;
    public String packageName;
    public String title;
    public String text;
    public long time;
    public transient boolean select;

    public NotificationInfo() {
    }

    public NotificationInfo(String packageName, String title, String text, long time) {
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
