/*
 * Renders one folder group of the private photo screen, with a nested 4-column PrivatePhotoAdapter
 * grid whose behaviour depends on isSelectMode at bind time. Outside select mode the count label
 * is hidden. Tapping a child then opens PrivatePhotoDetailActivity with a list the presenter
 * builds, and a long press sends a mode change to the presenter. In select mode, taps change the
 * bean's selection and flow through updateBean. updateBean notifies the presenter, redraws the
 * count and updates the adapter's selection marks without resetting its data.
 */
package com.quameza.app.main.privatephoto.viewholder;

import app.ads.ServiceLocator;
import app.ads.Logger;
import app.ads.OnItemClickListener;
import app.ads.PrivatePhotoAdapter;
import app.ads.PrivatePhotoPresenter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.main.privatephoto.PrivatePhotoDetailActivity;
import com.clean.apple.app.R;

import common.ScreenUtils;

import java.util.List;

public class PrivatePhotoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_folder_name)
    public TextView tvFolderName;
    @BindView(R.id.tv_select_count)
    public TextView tvSelectCount;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public PrivatePhotoAdapter adapter;
    /**
     * Taken from ServiceLocator in the constructor; the detail and long-press paths read it
     * through getPresenter.
     */
    public PrivatePhotoPresenter presenter;

    public PrivatePhotoViewHolder(View itemView, int itemSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        //创建 Presenter 实例
        presenter = ServiceLocator.getInstance()
                .get(PrivatePhotoPresenter.class);
        // Turning off change animations keeps selection updates from animating every changed cell.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter = new PrivatePhotoAdapter(itemSize);
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 4);
        recyclerView.setLayoutManager(manager);

    }

    /**
     * The click listener captures isSelectMode and adapterPosition, so a mode change takes effect
     * only after this holder is bound again. adapterPosition also reaches the presenter and the
     * detail list.
     */
    public void bind(IPrivatePhotoBean bean, int adapterPosition, boolean isLast, boolean isSelectMode) {
        if (bean == null) {
            return;
        }
        tvSelectCount.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dpToPx(itemView.getContext(), isLast ? 100.0F : 0.0F);
        itemView.setLayoutParams(layoutParams);
        tvFolderName.setText(bean.getFolderName());
        List<IPhotoItem> list = bean.getChildren();
        updateSelectCount(bean);
        adapter.setData(list, adapterPosition, isSelectMode);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(IPhotoItem childPhotoItem, int childPosition) {
                try {
                    if (!isSelectMode) {
                        // The presenter builds the detail list from the tapped item, the group
                        // position, the child position and the photo type, and the same photo type
                        // goes to the activity. Any exception here is caught below, so the tap
                        // then does nothing.
                        PrivatePhotoDetailActivity.start(itemView.getContext(), getPresenter(PrivatePhotoViewHolder.this).getPhotoDetailList(childPhotoItem,
                                adapterPosition, childPosition, bean.getPhotoType()), bean.getPhotoType());
                        return;
                    }
                    Logger.log(PrivatePhotoViewHolder.class.getSimpleName(), "bindData setOnItemClickListener");
                    bean.selectChild(childPhotoItem, childPosition);
                    refresh(PrivatePhotoViewHolder.this, bean, adapterPosition);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(IPhotoItem childPhotoItem, int childPosition) {
                // Passes 1 to onModeChanged; the holder does not switch mode itself but waits for
                // the next bind with the new isSelectMode.
                if (getPresenter(PrivatePhotoViewHolder.this) != null) {
                    getPresenter(PrivatePhotoViewHolder.this).onModeChanged(1);
                }
            }
        });

        tvSelectCount.setOnClickListener(view -> {
            Logger.log(PrivatePhotoViewHolder.class.getSimpleName(), "bindData setOnClickListener");
            bean.setSelected(!bean.isSelected());
            updateBean(bean, adapterPosition);
        });
    }

    /**
     * Calls updateSelection on the adapter instead of resetting its data; exceptions are printed
     * and swallowed.
     */
    public final void updateBean(IPrivatePhotoBean bean, int position) {
        if (bean == null) {
            return;
        }
        try {
            if (presenter != null) {
                presenter.onSelectionChanged(bean, position);
            }
            updateSelectCount(bean);
            if (adapter != null) {
                adapter.updateSelection(bean.getChildren(), position);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * 刷新文件夹下选中的照片数量
     *
     * @param bean 被选中的 bean 对象
     */
    public final void updateSelectCount(IPrivatePhotoBean bean) {
        if (bean == null) return;
        int count = bean.getSelectChildCount();
        List<IPhotoItem> itemList = bean.getChildren();
        tvSelectCount.setText(String.
                format(tvSelectCount.getResources().
                        getString(R.string.private_photo_selected_count), count, itemList != null ? itemList.size() : 0));
        // Same three-way pick as the group header: 0 selected gives the unselected icon, all
        // selected the full icon, otherwise the half icon. For example, 5 of 5 gives the full
        // icon.
        int bgResource;
        if (count == 0) {
            bgResource = R.drawable.icon_page_unselected;
        } else {
            if (bean.isSelectedAll()) {
                bgResource = R.drawable.icon_page_selected;
            } else {
                bgResource = R.drawable.icon_helf_selected;
            }
        }
        Drawable bg = tvSelectCount.getResources().getDrawable(bgResource);
        tvSelectCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, bg, null);

    }

    /**
     * Returns the field as it is, so callers that need a presenter must handle null.
     */
    public static PrivatePhotoPresenter getPresenter(PrivatePhotoViewHolder viewHolder) {
        return viewHolder.presenter;
    }

    /**
     * Static form of updateBean, used by the select-mode child click path.
     */
    public static void refresh(PrivatePhotoViewHolder viewHolder, IPrivatePhotoBean bean, int adapterPosition) {
        viewHolder.updateBean(bean, adapterPosition);
    }
}
