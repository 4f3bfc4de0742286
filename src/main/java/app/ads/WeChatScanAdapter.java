/*
 * Shows a fixed set of three scan rows in a RecyclerView, each with an icon and a name taken from
 * parallel arrays. populateItems must be called to fill the list; until then getItemCount is zero
 * and no rows appear. Each row shows a progress bar while its scan is unfinished. markScanFinished
 * flips one row to done, which swaps the progress bar for a check icon and shows that row's
 * formatted size.
 */
package app.ads;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.wechat.WeChatScanningBean;
import com.clean.apple.app.R;

import java.util.ArrayList;
import java.util.List;

public class WeChatScanAdapter extends RecyclerView.Adapter<WeChatScanAdapter.ScanItemViewHolder> {

    public List<WeChatScanningBean> items = new ArrayList<>();
    public String[] itemNames = {"垃圾缓存", "微信小程序", "聊天文件"};
    /**
     * This array must stay the same length and order as itemNames, because populateItems reads
     * both by the same index.
     */
    public int[] itemIcons = {R.drawable.icon_lajihuancun, R.drawable.icon_weixinxiaochengxu, R.drawable.icon_liaotianwenjian};

    /**
     * Appends to the list rather than replacing it, so a second call doubles the list to six rows.
     */
    public void populateItems() {
        for (int i = 0; i < itemNames.length; i++) {
            WeChatScanningBean item = new WeChatScanningBean();
            item.setScanFinish(false);
            item.setIconRes(itemIcons[i]);
            item.setName(itemNames[i]);
            items.add(item);
        }
    }

    @NonNull
    @Override
    public ScanItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wechat_scaning, parent, false);
        return new ScanItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScanItemViewHolder holder, int position) {
        WeChatScanningBean item = items.get(position);
        holder.getAppIcon().setImageResource(item.getIconRes());
        holder.getCheckIcon().setVisibility(item.isScanFinish() ? View.VISIBLE : View.GONE);
        holder.getProgressBar().setVisibility(item.isScanFinish() ? View.GONE : View.VISIBLE);
        holder.getNameText().setText(item.getName());
        // The size is shown only once the scan is finished, formatted as a readable size for the
        // row's context. Unfinished rows get an empty string, so a recycled view does not keep old
        // text.
        holder.sizeText.setText(item.isScanFinish() ? Formatter.formatFileSize(holder.itemView.getContext(), item.size) : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void markScanFinished(int position) {
        // Refreshes the whole list rather than the one row. An out-of-range position throws from
        // List.get before any refresh happens.
        items.get(position).setScanFinish(true);
        notifyDataSetChanged();
    }

    public class ScanItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView nameText;
        public TextView sizeText;
        public ImageView checkIcon;
        public ProgressBar progressBar;

        public ScanItemViewHolder(@NonNull View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.iv_app_icon);
            nameText = itemView.findViewById(R.id.tv_app_name);
            sizeText = itemView.findViewById(R.id.tv_size);
            checkIcon = itemView.findViewById(R.id.iv_check_box);
            progressBar = itemView.findViewById(com.facebook.R.id.progress_bar);
        }

        public ImageView getAppIcon() {
            return appIcon;
        }

        public TextView getNameText() {
            return nameText;
        }

        public ImageView getCheckIcon() {
            return checkIcon;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }
    }
}
