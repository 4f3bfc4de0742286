package app.ads;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The files of the Downloads folder, shared by the download clean tabs with one selection.
 * The folder is read on the first request and again after clear().
 */
public class DownloadCleanManager {
    public List<DownloadFileItem> items;

    /** The files of a tab: tab 1 lists all of them, the others the files of that type. */
    public List<DownloadFileItem> getFiles(int tab) {
        if (items == null) {
            items = new ArrayList<>();
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            Collections.sort(items, (a, b) -> Long.compare(b.getFile().lastModified(), a.getFile().lastModified()));
        }
        List<DownloadFileItem> result = new ArrayList<>();
        for (DownloadFileItem item : items) {
            if (tab == 1 || item.getType() == tab) result.add(item);
        }
        return result;
    }

    public void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) collect(file);
            else items.add(new DownloadFileItem(file));
        }
    }

    public void clear() {
        items = null;
    }

    public long getSelectedSize() {
        long size = 0;
        for (DownloadFileItem item : getFiles(1)) {
            if (item.isSelected()) size += item.getSize();
        }
        return size;
    }

    public int getSelectedCount() {
        int count = 0;
        for (DownloadFileItem item : getFiles(1)) {
            if (item.isSelected()) count++;
        }
        return count;
    }

    /** Deletes the selected files and drops them from the lists. */
    public void cleanSelected() {
        for (DownloadFileItem item : getFiles(1)) {
            if (item.isSelected() && (item.getFile().delete() || !item.getFile().exists())) items.remove(item);
        }
    }
}
