package app.ads;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** One junk entry: a file, an empty folder, or an app's cache folder with the files under it. */
public class JunkItemInfo extends JunkItem {
    final List<File> files = new ArrayList<>();

    public JunkItemInfo(String name, long size) {
        this.name = name;
        this.size = size;
    }

    void delete() {
        for (File file : files) {
            file.delete();
        }
    }
}
