/*
 * Thumbnail cell with a select mode: the select icon appears only in select mode and never on a
 * remaining-count cell. updateSelectIcon lets callers change just the icon without reloading the
 * image. The constructor sizes the image to itemSize on both sides, and bind loads the file at
 * that size. clearImage clears the load held by the image view, for use when the cell is reused.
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

public class PrivatePhotoChildViewHolder extends RecyclerView.ViewHolder {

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
     * Edge length in pixels for both the image view and the resized load.
     */
    public int itemSize;

    public PrivatePhotoChildViewHolder(View itemView, int itemSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemSize = itemSize;
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        ivImg.setLayoutParams(layoutParams);
    }

    /**
     * data must not be null, since its path and selected flag are read without a check. Unlike the
     * select icon, the video overlay appears whenever data is a VideoItem, even on the count cell.
     * For example, a video shown as the count cell gets the overlay but no select icon.
     */
    public void bind(IPhotoItem data, boolean isLastCount, int count, boolean isSelectMode) {
        tvLastCount.setVisibility(isLastCount ? View.VISIBLE : View.GONE);
        tvLastCount.setText(String.format(tvLastCount.getResources().getString(R.string.last_photo_count), count));
        Context context = ivImg.getContext();
        GlideImageLoader.loadImageResized(context, ivImg, data.getFilePath(), itemSize, itemSize);
        ivSelect.setVisibility(isSelectMode && !isLastCount ? View.VISIBLE : View.GONE);
        updateSelectIcon(data.isSelected());
        viewBg.setVisibility((data instanceof VideoItem) ? View.VISIBLE : View.GONE);
        ivVideo.setVisibility((data instanceof VideoItem) ? View.VISIBLE : View.GONE);
    }

    public void clearImage() {
        if(ivImg != null && ivImg.getContext() != null){
            GlideManager.with(ivImg.getContext()).clear(ivImg);
        }
    }

    /**
     * Returns early once unbind has cleared the view, so a late selection update does nothing.
     */
    public void updateSelectIcon(boolean selected) {
        if(ivSelect ==null) {
            return;
        }
        ivSelect.setImageResource(selected ? R.drawable.icon_selected : R.drawable.icon_unselected);
    }

}
