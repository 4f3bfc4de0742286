/*
 * Holds the views of one card item: an icon with its container, title, content and execute texts,
 * the card, its background layout and a frame for an ad view. The constructor hands the item view
 * to BaseViewHolder and then fills every annotated field from that same view.
 */
package com.quameza.app.main.result;

import app.ads.BaseViewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clean.apple.app.R;

public class CardViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.fl_icon_container)
    public FrameLayout flIconContainer;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_execute)
    public TextView tvExecute;
    @BindView(R.id.cardView)
    public CardView mCardView;
    @BindView(R.id.item_bg)
    public ConstraintLayout mConstraintLayout;
    @BindView(R.id.item_ad_view)
    public FrameLayout mFrameLayout;

    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
        // Until this call every field is null, so nothing may read them earlier; a missing id or
        // wrong view type makes binding fail here.
        ButterKnife.bind(this, itemView);
    }
}
