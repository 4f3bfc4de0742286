/*
 * Lists notification entries loaded by NotificationController, each with a checkbox, and deletes a
 * chosen set. onActivityCreated registers an ad listener and a data listener with services from
 * ServiceLocator, then asks the controller to load. The controller answers through onLoading,
 * onEmpty and onLoaded, and onLoaded rebuilds the adapter with every item's selection set from
 * selectAll. Row checkbox clicks flow through itemCheckListener, which keeps selectedItems, the
 * count text, the delete button and the header checkbox in agreement. The delete button opens
 * NotificationEndActivity with a count, hands all items or only the selected ones to the
 * controller, and closes the host activity.
 */
package com.quameza.app.main.notification;

import app.ads.AdListener;
import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdResult;
import app.ads.BaseViewHolder;
import app.ads.ServiceLocator;
import app.ads.DensityUtil;
import app.ads.EventLogger;
import app.ads.NotificationController;
import app.ads.NotificationListener;
import app.ads.PrefsStore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.NotificationInfo;
import com.clean.apple.app.R;

import common.BaseFragment;
import common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {
    @BindView(R.id.empty_imageview)
    public AppCompatImageView emptyImageview;
    @BindView(R.id.empty_layout)
    public RelativeLayout emptyLayout;
    @BindView(com.facebook.R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.progress_layout)
    public FrameLayout progressLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.notification_btn_delete)
    public Button notificationBtnDelete;
    @BindView(R.id.bottom_button_container)
    public RelativeLayout bottomButtonContainer;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(com.facebook.R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.rel_size)
    public RelativeLayout relSize;
    @BindView(R.id.ad_layout)
    public FrameLayout adLayout;

    /**
     * Replaced with a new instance on each onLoaded rather than updated in place.
     */
    public DetailAdapter adapter;
    public NotificationController notificationController;
    /**
     * Receives load results from NotificationController. Each view field is null-checked before
     * use, so a callback that arrives while the bound fields are cleared leaves them alone.
     */
    public NotificationListener dataListener = new NotificationListener() {

        @Override
        public void onEmpty() {
            super.onEmpty();
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (relSize != null) {
                relSize.setVisibility(View.GONE);
            }
            hideProgressLayout();
            showEmptyLayout();
        }

        @Override
        public void onLoading(boolean find) {
            super.onLoading(find);
            if (find) {
                showProgressLayout();
            } else {
                hideProgressLayout();
            }
        }

        @Override
        public void onLoaded(List<NotificationInfo> list) {
            super.onLoaded(list);
            hideEmptyLayout();

            // Applies the header state to every item, so a reload after the header checkbox
            // changes ticks or clears all rows at once.
            for (NotificationInfo info : list) {
                info.setSelect(selectAll);
            }

            if (checkbox != null) {
                checkbox.setChecked(selectAll);
            }

            // With 5 loaded items and selectAll true, the text shows 5, selectedItems holds all 5
            // and delete is enabled. With selectAll false, selectedItems is emptied and delete is
            // disabled, so after every load the selection is either all or nothing.
            if (selectAll) {
                if (tvSelectSize != null) {
                    tvSelectSize.setText("共有" + list.size() + "条消息");
                }
                selectedItems.clear();
                selectedItems.addAll(list);
                if (notificationBtnDelete != null) {
                    notificationBtnDelete.setClickable(true);
                    notificationBtnDelete.setSelected(true);
                }
            } else {
                selectedItems.clear();
                if (tvSelectSize != null) {
                    tvSelectSize.setText("共有0条消息");
                }
                if (notificationBtnDelete != null) {
                    notificationBtnDelete.setClickable(false);
                    notificationBtnDelete.setSelected(false);
                }
            }

            // allItems and the new adapter share this same list object, so selection flags set by
            // rows are also visible through allItems.
            allItems = list;
            adapter = new DetailAdapter(getContext(), allItems, itemCheckListener);

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
            }

            if (relSize != null) {
                relSize.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Items whose row checkbox is ticked, drawn from the same objects as allItems. remove goes
     * through List.remove(Object), which matches by NotificationInfo's equals.
     */
    public List<NotificationInfo> selectedItems = new ArrayList<>();
    public List<NotificationInfo> allItems = new ArrayList<>();
    public AdManager adService;

    /**
     * Shows the "view_noti_clean" ad in adLayout only once that key reports loaded. Null results
     * and other keys are ignored.
     */
    public AdListener adListener = new AdListenerAdapter() {
        @Override
        public void onAdLoaded(AdResult adResult, Object data) {
            super.onAdLoaded(adResult, data);
            if (adResult == null) {
                return;
            }
            if ("view_noti_clean".equals(adResult.getKey())) {
                adService.showInto("view_noti_clean", adLayout);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adService = ServiceLocator.getInstance().get(AdManager.class);
        adService.addListener(adListener);
        EventLogger.logEventExtra("view_noti_clean",
                "notification_create", DensityUtil.formatDensity(getContext(), ScreenUtils.getDensity(getContext())), 0);

        // The layout manager has to be in place when onLoaded attaches the adapter, because a
        // RecyclerView without one lays out no rows.
        setupLayoutManager(recyclerView);

        notificationController = ServiceLocator.getInstance().get(NotificationController.class);
        // Registered before loadNotifications, so the results of that load reach this fragment.
        notificationController.addListener(dataListener);

        notificationController.loadNotifications();

        checkbox.setChecked(selectAll);
        // Header clicks store the new state and reload instead of editing rows. onLoaded then
        // applies selectAll to every item and resets selectedItems to match.
        checkbox.setOnClickListener(v -> {
            selectAll = ((CheckBox) v).isChecked();
            notificationController.loadNotifications();
        });

        // The flag is written before showFirstTips, so tips are requested at most once while the
        // stored flag stays true. allItems is the loaded list only if onLoaded has already run by
        // this point; otherwise it is still the initial empty list.
        if (!PrefsStore.getBoolean("first_notification_tips", false)) {
            PrefsStore.putBoolean("first_notification_tips", true);
            notificationController.showFirstTips(allItems);
        }
    }


    /**
     * Starts true, so the first load has every item ticked and the delete button enabled.
     */
    public boolean selectAll = true;
    public ItemCheckListener itemCheckListener = new ItemCheckListener() {
        @Override
        public void onItemCheckChanged(boolean isChecked, NotificationInfo item) {
            // Example: with 5 items all ticked, unticking one leaves 4. Delete stays enabled, the
            // text shows 4, and since 4 differs from 5, selectAll and the header checkbox turn
            // off. Ticking it again brings the size back to 5 and turns both on.
            if (isChecked) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }

            // Delete is clickable and drawn selected only while at least one item is ticked.
            if (selectedItems.size() > 0) {
                notificationBtnDelete.setClickable(true);
                notificationBtnDelete.setSelected(true);
            } else {
                notificationBtnDelete.setClickable(false);
                notificationBtnDelete.setSelected(false);
            }

            tvSelectSize.setText("共有" + selectedItems.size() + "条消息");

            // Keep the select-all state in step with the header checkbox
            if (selectedItems.size() != allItems.size()) {
                selectAll = false;
                checkbox.setChecked(false);
            } else {
                selectAll = true;
                checkbox.setChecked(true);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_blocked;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.notification_btn_delete)
    public void onViewClicked() {
        // The count passed on matches the set being cleaned. Under select-all it is every loaded
        // item and cleanAll runs; otherwise only selectedItems are counted and cleaned, for
        // example 4 of 5.
        if (selectAll) {
            NotificationEndActivity.start(getActivity(), allItems.size());
            if (notificationController != null) {
                notificationController.cleanAll();
            }
        } else {
            NotificationEndActivity.start(getActivity(), selectedItems.size());
            if (notificationController != null) {
                notificationController.clean(selectedItems);
            }
        }

        // Closes the host activity, so the user does not come back to this list after the end
        // screens.
        getActivity().finish();
    }

    public final void setupLayoutManager(RecyclerView recyclerView) {
        // Vertical and not reversed: rows run top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public final void showEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public final void showProgressLayout() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideProgressLayout() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both listeners are removed with the view because their callbacks update this fragment's
        // views.
        if (notificationController != null) {
            notificationController.removeListener(dataListener);
        }
        if (adService != null) {
            adService.removeListener(adListener);
        }
    }

    /**
     * Returns null when the package is not found (NameNotFoundException), so callers must check
     * the result.
     */
    public final Drawable loadAppIcon(String pkg) {
        try {
            PackageManager pm = getActivity().getPackageManager();
            return pm.getApplicationIcon(pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface ItemCheckListener {
        void onItemCheckChanged(boolean isChecked, NotificationInfo item);
    }

    /**
     * Caches the row's views once, when the item_detail layout is inflated, so binding does no
     * lookups.
     */
    public static class DetailViewHolder extends BaseViewHolder {
        public RelativeLayout itemLayout;
        public CheckBox itemCheckBox;
        public TextView titleView;
        public TextView textView;
        public ImageView iconView;


        public DetailViewHolder(View inflate) {
            super(inflate);
            titleView = inflate.findViewById(butterknife.R.id.title);
            textView = inflate.findViewById(butterknife.R.id.text);
            iconView = inflate.findViewById(R.id.img_app_icon);
            itemCheckBox = inflate.findViewById(R.id.item_checkbox);
            itemLayout = inflate.findViewById(R.id.item_rl);
        }
    }

    /**
     * An inner, non-static class so rows can call the fragment's loadAppIcon and getActivity.
     */
    public class DetailAdapter extends RecyclerView.Adapter<DetailViewHolder> {
        public Context context;
        public List<NotificationInfo> items;

        public ItemCheckListener itemListener;

        public DetailAdapter(Context context, List<NotificationInfo> items, ItemCheckListener listener) {
            this.context = context;
            this.items = items;
            this.itemListener = listener;
        }

        @Override
        public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_detail, parent, false);
            return new DetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DetailViewHolder holder, int position) {
            final NotificationInfo notificationInfo = items.get(position);
            holder.titleView.setText(notificationInfo.getTitle());
            holder.textView.setText(notificationInfo.getText());
            // The icon is set only when the package resolves; loadAppIcon is called a second time
            // to get the drawable.
            if (loadAppIcon(notificationInfo.getPackageName()) != null) {
                holder.iconView.setImageDrawable(loadAppIcon(notificationInfo.getPackageName()));
            }

            // The tick comes from the item's own flag, so recycled rows show the right state after
            // scrolling.
            holder.itemCheckBox.setChecked(notificationInfo.isSelect());
            holder.itemCheckBox.setOnClickListener(v -> {
                boolean checked = ((CheckBox) v).isChecked();
                // The item's flag is updated before notifying, so a later rebind of this row shows
                // the new state.
                notificationInfo.setSelect(checked);
                itemListener.onItemCheckChanged(checked, notificationInfo);
            });

            holder.itemLayout.setOnClickListener(v -> {
                // Tapping the row body opens the app that owns the entry.
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(notificationInfo.getPackageName());
                // Packages without a launcher activity have no launch intent
                if (launchIntent != null) {
                    getActivity().startActivity(launchIntent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list gives 0 rows.
            return items != null ? items.size() : 0;
        }
    }
}
