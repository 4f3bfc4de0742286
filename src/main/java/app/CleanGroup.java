package app;

import java.util.List;

/**
 * A titled group of found files, as the deep clean list shows it.
 */
public interface CleanGroup {
    List<CleanItem> getChildren();

    void setChildren(List<CleanItem> children);

    String getTitle();

    void setTitle(String title);

    /** The size of all the files in the group. */
    long getGroupSize();

    /** The size of the selected files in the group. */
    long getSelectedSize();
}
