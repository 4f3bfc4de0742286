/*
 * Renders one folder group: a header with the folder name and a tappable selected-count label,
 * above a nested 4-column grid fed by a GroupAdapter. bind wires two paths that both end in
 * updateBean: tapping a child calls bean.selectChild, and tapping the count label flips the
 * group's selected flag. updateBean then notifies the shared PrivatePhotoPresenter, redraws the
 * label and hands the children back to the adapter. The bean holds the selection state, and the
 * views only mirror it.
 */
package com.quameza.app.main.privatephoto.viewholder;

import app.ads.ServiceLocator;
import app.ads.GroupAdapter;
import app.ads.Logger;
import app.ads.OnItemClickListener;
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
import com.clean.apple.app.R;

import common.ScreenUtils;

import java.util.List;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_folder_name)
    public TextView tvFolderName;
    @BindView(R.id.tv_select_count)
    public TextView tvSelectCount;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public GroupAdapter adapter;
    /**
     * Fetched from ServiceLocator in the constructor; updateBean skips the presenter call when
     * this is null.
     */
    public PrivatePhotoPresenter presenter;

    public GroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        //创建 Presenter 实例
        presenter = ServiceLocator.getInstance()
                .get(PrivatePhotoPresenter.class);
        // Change animations are turned off so that resetting the grid's data after each tap
        // redraws cells in place rather than animating every changed cell.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter = new GroupAdapter();
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 4);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Both listeners capture bean and adapterPosition, so they act on the position current at bind
     * time until the holder is bound again. The listeners are replaced on each bind, so a recycled
     * holder reacts only for its newest bean. The last group gets a 100dp bottom margin, and every
     * other group none.
     */
    public void bind(IPrivatePhotoBean bean, int adapterPosition, boolean isLast) {
        if (bean == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dpToPx(itemView.getContext(), isLast ? 100.0F : 0.0F);
        itemView.setLayoutParams(layoutParams);
        tvFolderName.setText(bean.getFolderName());
        List<IPhotoItem> list = bean.getChildren();
        updateSelectCount(bean);
        adapter.setData(list, adapterPosition);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(IPhotoItem childPhotoItem, int childPosition) {
                try {
                    Logger.log(GroupViewHolder.class.getSimpleName(), "bindData setOnItemClickListener");
                    // The bean updates its own selection first, and refresh then pushes the new
                    // state to the presenter and the views.
                    bean.selectChild(childPhotoItem, childPosition);
                    refresh(GroupViewHolder.this, bean, adapterPosition);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(IPhotoItem childPhotoItem, int childPosition) {

            }
        });

        tvSelectCount.setOnClickListener(view -> {
            Logger.log(GroupViewHolder.class.getSimpleName(), "bindData setOnClickListener");
            // After the flag flips, updateBean reloads the children from bean.getChildren(), so
            // any change the bean makes to them appears in the grid.
            bean.setSelected(!bean.isSelected());
            updateBean(bean, adapterPosition);
        });
    }

    /**
     * Exceptions from the presenter, the bean or the adapter are caught and printed, so a failure
     * can leave the views partly updated instead of crashing the click handler.
     */
    public final void updateBean(IPrivatePhotoBean bean, int position) {
        if (bean == null) {
            return;
        }
        try {
            if (presenter != null) {
                presenter.onGroupSelectionChanged(bean, position);
            }
            updateSelectCount(bean);
            if (adapter != null) {
                adapter.setData(bean.getChildren(), position);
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
        // Picks among three icons: none selected gives the unselected icon, all selected the full
        // icon, and anything between the half icon. For example, 3 of 10 selected shows the label
        // with 3 and 10 and the half icon.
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
        Drawable bg = tvSelectCount.getResources().getDrawable(bgResource, null);
        tvSelectCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, bg, null);

    }

    /**
     * Static form of updateBean, called from the anonymous child-click listener.
     */
    public static void refresh(GroupViewHolder viewHolder, IPrivatePhotoBean bean, int adapterPosition) {
        viewHolder.updateBean(bean, adapterPosition);
    }
}
