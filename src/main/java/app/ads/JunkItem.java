package app.ads;

import java.util.Collections;
import java.util.List;

/**
 * A node of the junk tree: a category ({@link ScanItem}) or one junk entry ({@link JunkItemInfo}).
 * A selection change updates the node's category and the list it is shown in.
 */
public abstract class JunkItem {
    protected String name;
    protected long size;
    protected boolean selected = true;
    protected ScanItem owner;
    protected JunkTreeAdapter adapter;

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<? extends JunkItem> getChildren() {
        return Collections.emptyList();
    }

    public void setAdapter(JunkTreeAdapter adapter) {
        this.adapter = adapter;
    }

    /** Makes root the category of this node and of all its descendants. */
    public void attachTo(ScanItem root) {
        owner = root;
        for (JunkItem child : getChildren()) {
            child.attachTo(root);
        }
    }

    /** Selects or deselects this node with its children, then updates its category and list. */
    public void setSelected(boolean selected) {
        this.selected = selected;
        for (JunkItem child : getChildren()) {
            child.selected = selected;
        }
        if (owner != null) {
            owner.refresh();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
