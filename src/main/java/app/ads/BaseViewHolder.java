package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Plain RecyclerView holder of the app's lists. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
