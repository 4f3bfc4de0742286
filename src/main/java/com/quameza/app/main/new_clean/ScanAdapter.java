/*
 * Lists scan categories during a scan, one row per ScanItem, with a progress bar until the item
 * reports scanned and a selection mark after that. The activity sets the items once, then calls
 * updateItemProgress from scan callbacks to redraw only the row whose id matches. Views are bound
 * in the ViewHolder constructor.
 */
package com.quameza.app.main.new_clean;

import app.ads.BaseAdapter;
import app.ads.BaseViewHolder;
import app.ads.ScanItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clean.apple.app.R;

import java.util.List;

public class ScanAdapter extends BaseAdapter<ScanItem> {

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_scan_layout;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ScanItem item = getItem(position);
        // A null item leaves the row's previous contents in place.
        if (item == null) {
            return;
        }
        vh.tvName.setText(item.getName());
        // Both indicators are set on every bind, so a recycled row never keeps the other item's
        // state.
        if (item.isScanned()) {
            vh.progressBar.setVisibility(View.GONE);
            vh.ivSelectStatus.setVisibility(View.VISIBLE);
        } else {
            vh.progressBar.setVisibility(View.VISIBLE);
            vh.ivSelectStatus.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon) public ImageView ivIcon;
        @BindView(R.id.tv_name) public TextView tvName;
        @BindView(com.facebook.R.id.progress_bar) public ProgressBar progressBar;
        @BindView(R.id.iv_select_status) public ImageView ivSelectStatus;
        @BindView(R.id.rl_size_text) public RelativeLayout rlSizeText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every holder has its fields filled before bindItem
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateItemProgress(int moduleId) {
        List<ScanItem> items = getItems();
        if (items == null) {
            return;
        }
        // Stops at the first matching id. An unknown id, or an empty list, redraws nothing.
        for (int i = 0; i < items.size(); i++) {
            ScanItem item = items.get(i);
            if (item != null && item.getId() == moduleId) {
                notifyItemChanged(i);
                break;
            }
        }
    }
}
