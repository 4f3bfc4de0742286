/*
 * Keeps one detached header view, in the tree row layout, in step with the list on every scroll:
 * the row at the top of the list decides whether the header shows and which category the adapter's
 * bind draws into it.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;

import java.util.List;

/** Pins the row of the category whose entries are at the top of the list above the list. */
public class StickyHeaderHelper extends RecyclerView.OnScrollListener {
    private final RecyclerView recyclerView;
    private final JunkTreeAdapter adapter;
    private final View headerView;

    public StickyHeaderHelper(RecyclerView recyclerView, JunkTreeAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // Inflated against the list's parent for its layout params but not attached; the owning
        // screen must add getHeaderView to its layout.
        headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_junk_tree, (ViewGroup) recyclerView.getParent(), false);
        headerView.setVisibility(View.GONE);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        refresh();
    }

    public void refresh() {
        // The cast requires a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        List<JunkItem> items = adapter.getItems();
        int first = layoutManager.findFirstVisibleItemPosition();
        // An empty list gives position -1, which hides the header.
        if (first < 0 || first >= items.size()) {
            headerView.setVisibility(View.GONE);
            return;
        }
        JunkItem top = items.get(first);
        View topView = layoutManager.findViewByPosition(first);
        // An entry row at the top always pins; a category row pins only once its view has begun to
        // scroll off, with its top below 0.
        boolean pinned = !(top instanceof ScanItem) || topView != null && topView.getTop() < 0;
        headerView.setVisibility(pinned && top.owner != null ? View.VISIBLE : View.GONE);
        if (pinned && top.owner != null) {
            adapter.bind(headerView, top.owner);
        }
    }
}
