package app;

import android.text.format.Formatter;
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
 * The deep clean list: each group that holds files as a title row, then its files. Ticking a title row
 * selects or clears all its files. Once groups are in and none holds a file, the empty row shows.
 */
public class CleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<CleanGroup> groups = new ArrayList<>();
    public final List<Object> rows = new ArrayList<>();
    public Runnable selectChangeListener;
    public AdapterCallback emptyCallback;

    public List<CleanGroup> getGroups() {
        return groups;
    }

    public void addGroup(CleanGroup group) {
        groups.add(group);
        rows.clear();
        for (CleanGroup g : groups) {
            if (g.getChildren().isEmpty()) continue;
            rows.add(g);
            rows.addAll(g.getChildren());
        }
        notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(Runnable listener) {
        selectChangeListener = listener;
    }

    public void setEmptyCallback(AdapterCallback callback) {
        emptyCallback = callback;
    }

    public boolean showsEmpty() {
        return rows.isEmpty() && !groups.isEmpty() && emptyCallback != null;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? 0 : rows.get(position) instanceof CleanGroup ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) return emptyCallback.createViewHolder(parent);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_clean_group : R.layout.item_clean_child, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (showsEmpty()) {
            emptyCallback.bindViewHolder(holder);
            return;
        }
        View view = holder.itemView;
        View checkBox = view.findViewById(R.id.iv_check_box);
        Object row = rows.get(position);
        long size;
        if (row instanceof CleanGroup) {
            CleanGroup group = (CleanGroup) row;
            ((TextView) view.findViewById(R.id.tv_title)).setText(group.getTitle());
            size = group.getGroupSize();
            boolean all = true;
            for (CleanItem item : group.getChildren()) all &= item.isSelected();
            final boolean allSelected = all;
            checkBox.setSelected(all);
            checkBox.setOnClickListener(v -> {
                for (CleanItem item : group.getChildren()) item.setSelected(!allSelected);
                onSelectionChanged();
            });
        } else {
            CleanItem item = (CleanItem) row;
            ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
            size = item.getSize();
            checkBox.setSelected(item.isSelected());
            checkBox.setOnClickListener(v -> {
                item.setSelected(!item.isSelected());
                onSelectionChanged();
            });
        }
        ((TextView) view.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(view.getContext(), size));
    }

    public void onSelectionChanged() {
        notifyDataSetChanged();
        if (selectChangeListener != null) selectChangeListener.run();
    }
}
