package app;

import java.io.File;

/**
 * One file found by the deep clean scan. Selected until the user unticks it; clean() deletes the file.
 */
public class CleanItem {
    public final File file;
    public final long size;
    public boolean selected = true;

    public CleanItem(File file) {
        this.file = file;
        this.size = file.length();
    }

    public String getName() {
        return file.getName();
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void clean() {
        file.delete();
    }
}
