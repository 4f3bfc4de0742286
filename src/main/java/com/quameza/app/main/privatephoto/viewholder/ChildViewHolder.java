/*
 * Holds one square thumbnail cell of a photo grid. The constructor binds the views and sizes the
 * image to itemSize on both sides. bind then shows either a select icon or a remaining-count
 * label, loads the file at that same size, and overlays the video marker for VideoItem data.
 * clearImage clears the image view's pending or finished load, for use when the cell is reused.
 */
package com.quameza.app.main.privatephoto.viewholder;

import app.ads.GlideImageLoader;
import app.ads.GlideManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.VideoItem;
import com.clean.apple.app.R;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.tv_last_count)
    public TextView tvLastCount;
    @BindView(R.id.view_bg)
    public View viewBg;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;
    /**
     * Edge length in pixels, used both for the image view's layout size and for the resized load,
     * so the decoded image matches the cell.
     */
    public int itemSize;

    public ChildViewHolder(View itemView, int itemSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemSize = itemSize;
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        ivImg.setLayoutParams(layoutParams);
    }

    /**
     * isLastCount marks a cell that stands for the remaining items: it hides the select icon and
     * the video marker and shows the label. For example, count 12 fills the last_photo_count
     * format with 12. Nothing is updated when data is null or the image view is missing.
     */
    public void bind(IPhotoItem data, boolean isLastCount, int count) {
        if (data != null && ivImg != null && ivImg.getContext() != null) {
            ivSelect.setImageResource(data.isSelected() ? R.drawable.icon_selected : R.drawable.icon_unselected);
            ivSelect.setVisibility(isLastCount ? View.GONE : View.VISIBLE);
            tvLastCount.setVisibility(isLastCount ? View.VISIBLE : View.GONE);
            tvLastCount.setText(String.format(tvLastCount.getResources().getString(R.string.last_photo_count), count));


            Context context = ivImg.getContext();
            GlideImageLoader.loadImageResized(context, ivImg, data.getFilePath(), itemSize, itemSize);
            viewBg.setVisibility(data instanceof VideoItem && !isLastCount ? View.VISIBLE : View.GONE);
            ivVideo.setVisibility(data instanceof VideoItem && !isLastCount ? View.VISIBLE : View.GONE);
        }
    }

    public void clearImage() {
        if (ivImg != null && ivImg.getContext() != null) {
            GlideManager.with(ivImg.getContext()).clear(ivImg);
        }

    }
}
