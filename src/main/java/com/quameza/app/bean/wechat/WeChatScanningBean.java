package com.quameza.app.bean.wechat;

/** One row of the WeChat scan: its name, icon, whether its scan finished, and the bytes found. */
public class WeChatScanningBean {
    public String name;
    public int iconRes;
    public boolean scanFinish;
    public long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isScanFinish() {
        return scanFinish;
    }

    public void setScanFinish(boolean scanFinish) {
        this.scanFinish = scanFinish;
    }
}
