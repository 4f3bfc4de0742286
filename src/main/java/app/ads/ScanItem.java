package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * One junk category of {@link JunkScanner}. Its entries are its children; once refreshed, its size
 * is the size of the selected entries and it counts as selected while any entry is.
 */
public class ScanItem extends JunkItem {
    private final int id;
    private final List<JunkItemInfo> children = new ArrayList<>();
    boolean scanned;
    private boolean expanded;

    public ScanItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public boolean isScanned() {
        return scanned;
    }

    void clear() {
        children.clear();
        size = 0;
        scanned = false;
    }

    @Override
    public List<JunkItemInfo> getChildren() {
        return children;
    }

    public void addChild(JunkItemInfo child) {
        children.add(child);
        child.owner = this;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isExpandable() {
        return !children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Back to the state after a scan: folded, every entry selected. */
    public void resetState() {
        expanded = false;
        for (JunkItemInfo child : children) {
            child.selected = true;
        }
    }

    /** Recomputes the selected size and state from the entries. */
    public void refresh() {
        size = 0;
        selected = false;
        for (JunkItemInfo child : children) {
            if (child.selected) {
                size += child.size;
                selected = true;
            }
        }
    }
}
