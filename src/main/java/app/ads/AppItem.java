/*
 * Holds one boost-list row: fixed values filled in by BoostPresenter.scanApps, plus a selection
 * flag that BaseAdapter.setAllSelected and checkAllSelected read and write through Selectable.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One app found by the boost scan: its package, label, icon and the memory its processes hold.
 */
public class AppItem implements BaseAdapter.Selectable {
    public final String packageName;
    public final String appName;
    public final Drawable icon;
    public final long memorySize;
    /**
     * Starts selected, so a new scan stops every listed app unless the user deselects some.
     */
    public boolean selected = true;

    public AppItem(String packageName, String appName, Drawable icon, long memorySize) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.memorySize = memorySize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppName(Context context) {
        return appName;
    }

    /**
     * The value is in bytes: the summed process PSS from the scan, or the even share of used
     * memory when no process was measured. The context is not used.
     */
    public long getMemorySize(Context context) {
        return memorySize;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPackageName() {
        return packageName;
    }
}
