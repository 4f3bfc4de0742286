/*
 * Classifies one file by extension in the constructor into a tab type and media subtype; the
 * getters read the file itself on each call.
 */
package app.ads;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * A file of the Downloads folder. Type (its tab): 1 other, 2 media, 3 document, 4 archive, 5 APK;
 * media subtype: 6 image, 7 video, 8 audio. Not selected until the user ticks it.
 */
public class DownloadFileItem {
    /**
     * Rows by index: 0 image, 1 video, 2 audio, 3 document, 4 archive, 5 APK.
     */
    public static final String[][] EXTENSIONS = {
            {"jpg", "jpeg", "png", "gif", "webp", "bmp"}, {"mp4", "3gp", "mkv", "avi", "mov", "webm"},
            {"mp3", "wav", "aac", "flac", "ogg", "m4a", "amr"}, {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"},
            {"zip", "rar", "7z", "tar", "gz"}, {"apk"}};
    public final File file;
    public int type = 1;
    public int subType;
    public boolean selected;

    public DownloadFileItem(File file) {
        this.file = file;
        String name = file.getName();
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension, which
        // matches no row, so type stays 1.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (int i = 0; i < EXTENSIONS.length; i++) {
            if (Arrays.asList(EXTENSIONS[i]).contains(ext)) {
                // Rows 0 to 2 share type 2 and differ by subtype; e.g. "Clip.MP4" gives row 1,
                // type 2, subtype 7, while "a.pdf" gives row 3, type 3, subtype 0.
                type = i < 3 ? 2 : i;
                subType = i < 3 ? 6 + i : 0;
            }
        }
    }

    public String getName() {
        return file.getName();
    }

    public String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    public long getSize() {
        return file.length();
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
