/*
 * Keeps the shown rows as one flat list in which entries follow their category; expanding or
 * folding rebuilds that list from the categories already in it. A check box only flips the item's
 * selection, so the redraw comes from JunkItem.setSelected notifying the adapter set on the item.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The selectable junk list: each category, with its entries below it while it is expanded. A tap
 * on a category expands or folds it; a tap on a check box selects or deselects the row.
 */
public class JunkTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<JunkItem> items = new ArrayList<>();

    public void setData(List<? extends JunkItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public List<JunkItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks a category row, 1 an entry row; onCreateViewHolder indents only type 1.
        return items.get(position) instanceof ScanItem ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_tree, parent, false);
        if (viewType == 1) {
            // Entries are indented by tripling the start padding, e.g. 16 px becomes 48 px.
            view.setPaddingRelative(view.getPaddingStart() * 3, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
    }

    /** Shows item in a row made from item_junk_tree; the sticky header uses it too. */
    public void bind(View row, JunkItem item) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.tv_size)).setText(ValueFormatter.format(item.getSize()));
        View checkBox = row.findViewById(R.id.iv_check_box);
        checkBox.setSelected(item.isSelected());
        checkBox.setOnClickListener(v -> item.setSelected(!item.isSelected()));
        // Entry rows get a null listener because recycled rows may still hold a category's toggle.
        row.setOnClickListener(item instanceof ScanItem ? v -> toggle((ScanItem) item) : null);
    }

    private void toggle(ScanItem category) {
        // Flipped before the rebuild so the loop below sees the new state.
        category.setExpanded(!category.isExpanded());
        List<JunkItem> rows = new ArrayList<>();
        // Only categories are walked, so entry rows in the old list are dropped and re-added from
        // getChildren just for expanded categories.
        for (JunkItem item : items) {
            if (item instanceof ScanItem) {
                rows.add(item);
                if (((ScanItem) item).isExpanded()) {
                    rows.addAll(item.getChildren());
                }
            }
        }
        setData(rows);
    }
}
