package com.quameza.app.main.wechat;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** WeChat's folders on the device's storage: their sizes, their cleaning and their images. */
public class WeChatFiles {
    /** The folders of each scan row (junk cache, mini programs, chat files), below the storage root. */
    public static final String[][] ROWS = {
            {"tencent/MicroMsg/xlog", "tencent/MicroMsg/CheckResUpdate", "Android/data/com.tencent.mm/cache"},
            {"tencent/MicroMsg/wxanewfiles", "tencent/MicroMsg/wxafiles"},
            {"tencent/MicroMsg/Download", "Android/data/com.tencent.mm/MicroMsg/Download"}};

    public static long size(String[] paths) {
        long size = 0;
        for (String path : paths) size += size(new File(Environment.getExternalStorageDirectory(), path));
        return size;
    }

    public static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.isFile() ? file.length() : 0;
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    /** Deletes everything inside the folders and keeps the folders themselves. */
    public static void delete(String[] paths) {
        for (String path : paths) deleteContents(new File(Environment.getExternalStorageDirectory(), path));
    }

    public static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /** The images inside any folder named {@code folder} under tencent/MicroMsg, newest first. */
    public static List<File> images(String folder) {
        List<File> list = new ArrayList<>();
        collect(new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg"), folder, false, list);
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    public static void collect(File dir, String folder, boolean inside, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, folder, inside || child.getName().equals(folder), out);
            else if (inside && child.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp)")) out.add(child);
        }
    }
}
