/*
 * Adapter of the home list, which MainMgr fills. The adapter keeps whatever list setList gives it,
 * so insertItem and updateItem only notify and expect the bean to be changed in place already.
 * Each row's position alone decides, in open, which screen a tap starts.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;
import com.quameza.app.core.main.MainBean;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.download_clean.DownLoadCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home feature list (MainMgr.TITLES): title and scanned figure; a tap opens the row's screen.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.Holder> {
    /**
     * Starts empty, so getItemCount is 0 before setList.
     */
    public List<MainBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so later changes to its beans show on the next bind.
     */
    public void setList(List<MainBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void insertItem(int position) {
        notifyItemInserted(position);
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MainBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.size.setText(bean.getSummary());
        // The position is read at tap time, so it stays right after inserts have moved the row.
        // During a removal it is -1 (NO_POSITION), which falls to open's default branch. The cast
        // needs the item view to have an Activity context.
        holder.itemView.setOnClickListener(v -> open((Activity) v.getContext(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static void open(Activity activity, int row) {
        // Rows follow MainMgr.TITLES. 0 is clean and 1 is boost. 2 (cooler) and 3 (battery) share
        // the course animation, which gets the row as its type. 4 is WeChat and 5 is downloads.
        // Any other value, including 6 (security), opens the security scan.
        switch (row) {
            case 0:
                JunkCleanActivity.start(activity, "main");
                break;
            case 1:
                start(activity, BoostActivity.class);
                break;
            case 2:
            case 3:
                CourseAnimActivity.start(activity, row, "main");
                break;
            case 4:
                WeChatCleanActivity.start(activity, "main");
                break;
            case 5:
                DownLoadCleanActivity.start(activity);
                break;
            default:
                start(activity, SecurityScanActivity.class);
        }
    }

    public static void start(Context context, Class<?> screen) {
        // Every screen opened this way gets "from" set to "main".
        context.startActivity(new Intent(context, screen).putExtra("from", "main"));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView size;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            size = view.findViewById(R.id.tv_size);
        }
    }
}
