package app;

import java.util.ArrayList;
import java.util.List;

public class DefaultCleanGroup implements CleanGroup {
    public List<CleanItem> children = new ArrayList<>();
    public String title;

    @Override
    public List<CleanItem> getChildren() {
        return children;
    }

    @Override
    public void setChildren(List<CleanItem> children) {
        this.children = children == null ? new ArrayList<>() : children;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public long getGroupSize() {
        long size = 0;
        for (CleanItem item : children) size += item.getSize();
        return size;
    }

    @Override
    public long getSelectedSize() {
        long size = 0;
        for (CleanItem item : children) {
            if (item.isSelected()) size += item.getSize();
        }
        return size;
    }
}
