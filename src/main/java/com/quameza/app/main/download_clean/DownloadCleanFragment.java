/*
 * One tab of the download-clean screen, built for the file type passed to newInstance.
 * onCreateView fetches that type's files from the shared DownloadCleanManager and lists them, one
 * row per file with icon, name and size. Each row's check box toggles the selected flag on the
 * item object itself and then notifies the hosting activity. A tap on the row opens
 * DownloadCleanDetailDialog. Because the selection lives on the items, other holders of the same
 * objects see it too.
 */
package com.quameza.app.main.download_clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;

import java.util.List;

import app.ads.ServiceLocator;
import app.ads.DownloadCleanManager;
import app.ads.DownloadFileItem;
import app.ads.ValueFormatter;

/**
 * One tab of download clean: the files of its type, each with a tick box; a tap on a row shows its
 * details. The activity hears of every change of the selection.
 */
public class DownloadCleanFragment extends Fragment {
    /**
     * Indexed by item type minus one: type 1 takes the first drawable and type 5 the last.
     */
    public static final int[] ICONS = {R.drawable.ic_item_file, R.drawable.ic_item_waw, R.drawable.ic_item_doc,
            R.drawable.ic_item_zip, R.drawable.ic_item_apk};
    public DownloadCleanManager manager;
    public List<DownloadFileItem> items;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * The type travels in the arguments, so it survives when the framework re-creates the
     * fragment.
     */
    public static Fragment newInstance(int type) {
        DownloadCleanFragment fragment = new DownloadCleanFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_download_clean, container, false);
        manager = ServiceLocator.getInstance().get(DownloadCleanManager.class);
        items = manager.getFiles(requireArguments().getInt("type"));
        // The empty note is set only once, when the view is created, and is not updated later.
        root.findViewById(R.id.tv_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough here because each bind looks up the row's
                // views by id.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_download_file, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DownloadFileItem item = items.get(position);
                View view = holder.itemView;
                ((ImageView) view.findViewById(R.id.iv_file_icon)).setImageResource(ICONS[item.getType() - 1]);
                ((TextView) view.findViewById(R.id.tv_file_name)).setText(item.getName());
                ((TextView) view.findViewById(R.id.tv_file_size)).setText(ValueFormatter.format(item.getSize()));
                View checkBox = view.findViewById(R.id.iv_check_box);
                checkBox.setSelected(item.isSelected());
                // Toggles the item's flag, redraws the row and then notifies the host activity.
                // The host must implement OnSelectionChangedListener, or the cast fails on click.
                checkBox.setOnClickListener(v -> {
                    item.setSelected(!item.isSelected());
                    // The position is read at click time, because the position captured at bind
                    // may be stale after other changes.
                    notifyItemChanged(holder.getAdapterPosition());
                    ((OnSelectionChangedListener) requireActivity()).onSelectionChanged();
                });
                view.setOnClickListener(v -> new DownloadCleanDetailDialog((AppCompatActivity) requireActivity(), item).show());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another tab may have changed the selection of the same files.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is the shared ServiceLocator instance, so this clear runs on it each time
        // any tab is destroyed.
        manager.clear();
    }
}
