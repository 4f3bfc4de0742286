/*
 * Drives an expandable list of clean groups whose child rows show an icon, title, subtitle, size
 * and a selection mark. The constructor copies the given groups and expands only the first.
 * BaseExpandableAdapter then calls the create and bind methods for group and child rows. Every
 * select image is drawn from the matching isSelected flag. Tapping a group's select icon only
 * reports that flag to the listener. setAllSelected sets the first group and its children to the
 * opposite of the flag it gets, then redraws.
 */
package com.quameza.app.main.clean.adapter;

import app.ads.BaseExpandableAdapter;
import app.ads.CleanChild;
import app.ads.CleanGroup;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clean.apple.app.R;

import java.util.ArrayList;
import java.util.List;

public class ExAdapter extends BaseExpandableAdapter<CleanGroup, CleanChild, ExAdapter.GroupViewHolder, ExAdapter.VideoChildViewHolder> {
    /**
     * The list itself is a copy of the caller's list, so adding to or removing from the caller's
     * list later has no effect here. The group objects inside are shared.
     */
    public ArrayList<CleanGroup> groups;
    public OnSelectChangeListener listener;
    public Context context;

    public ExAdapter(Context context, List<CleanGroup> groups) {
        this.context = context;
        this.groups = new ArrayList<>();
        // A null list leaves the adapter empty, with nothing expanded.
        if (groups == null) {
            return;
        }
        this.groups.addAll(groups);
        if (this.groups.size() > 0) {
            expandGroup(this.groups.get(0));
        }
    }

    /**
     * Sets the first group and each of its children to the opposite of status. Passing the group's
     * current flag therefore toggles it: true deselects everything and false selects everything.
     * Other groups are left alone, and the whole list is redrawn.
     */
    public void setAllSelected(boolean status) {
        status = !status;
        if (groups != null && groups.size() > 0) {
            groups.get(0).setSelected(status);
            List<CleanChild> children = groups.get(0).getChildren();
            if (children != null && children.size() > 0) {
                for (CleanChild item : children) {
                    item.setSelected(status);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public CleanGroup getGroup(int i) {
        // There is no range check, so i must be below getGroupCount.
        return groups.get(i);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_clean_group, viewGroup, false);
        return new GroupViewHolder(view);
    }

    @Override
    public VideoChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_clean_child, viewGroup, false);
        return new VideoChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder
                          holder, final CleanGroup group, boolean isExpanded, int i) {
        if (group == null) {
            return;
        }
        Log.e("klt", "onBindChildViewHolder: group : " + group.isSelected());
        // Both the select icon and the expand arrow are set from current state on every bind, so a
        // recycled row never keeps an old image.
        holder.selectStatus.setImageResource(group.isSelected() ? R.drawable.icon_wechat_select : R.drawable.icon_wechat_unselect);
        holder.indicator.setImageResource(isExpanded ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
        // group is read inside the handler, so the click reports the flag as it is at click time.
        // Nothing is changed here; the listener decides what to do.
        holder.selectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectChanged(group.isSelected());
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(VideoChildViewHolder holder, CleanGroup group, CleanChild item, int i) {
        if (group == null || item == null) return;
        Log.e("klt", "onBindChildViewHolder: item : " + item.isSelected());
        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        holder.tvSize.setText(item.getSize());
        // ivJiantou shows the item's selection with the same two drawables as the group's select
        // icon.
        holder.ivJiantou.setImageResource(item.isSelected() ? R.drawable.icon_wechat_select : R.drawable.icon_wechat_unselect);
    }

    /**
     * Group row holder whose two views are found directly by id, not through a binding class.
     */
    public class GroupViewHolder extends BaseGroupViewHolder {
        public ImageView indicator;
        public ImageView selectStatus;

        public GroupViewHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.iv_indicator);
            selectStatus = itemView.findViewById(R.id.iv_select_status);
        }

        @Override
        public void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean isExpand) {
            indicator.setImageResource(isExpand ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
        }
    }

    public class VideoChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        public TextView tvSubTitle;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        @BindView(R.id.iv_jiantou)
        public ImageView ivJiantou;
        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;

        public VideoChildViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the six annotated fields through ExAdapter$VideoChildViewHolder_ViewBinding.
            // The returned unbinder is dropped, so the fields stay set for the holder's whole
            // life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped group's selection flag as it is before any change.
     */
    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isSelected);
    }

    public void setListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }
}
