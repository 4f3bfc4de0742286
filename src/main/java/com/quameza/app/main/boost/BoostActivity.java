/*
 * Runs the boost screen. A scan fills a list of apps that the user can select, and a header shows
 * the row count and a select-all toggle. The large value shows totalSize, the summed memory size
 * of the chosen apps. initViews builds the list and registers the activity with the shared
 * BoostPresenter. It then starts a scan, or, when FeatureConfig reports its limit reached, opens
 * CourseAnimActivity and finishes. The presenter calls back through onItemAdded, onItemRemoved and
 * onScanFinished. Each change to the list or selection updates totalSize before updateCountText
 * animates the progress. onDestroy removes the presenter listener that initViews added.
 */
package com.quameza.app.main.boost;

import app.ads.AdManager;
import app.ads.AppItem;
import app.ads.Analytics;
import app.ads.BaseScanActivity;
import app.ads.BaseAdapter;
import app.ads.BaseViewHolder;
import app.ads.BoostPresenter;
import app.ads.BoostPrefs;
import app.ads.BoostView;
import app.ads.EventLogger;
import app.ads.EventTracker;
import app.ads.FeatureConfig;
import app.ads.SelectionListener;
import app.ads.ServiceLocator;
import app.ads.SizeFormatter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanView;
import com.clean.apple.app.R;

import java.util.List;

/**
 * 手机加速
 */
public class BoostActivity extends BaseScanActivity implements BoostView {
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_symbol_percent)
    public AlignTopTextView tvSymbolPercent;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(com.facebook.R.id.button)
    public Button button;
    @BindView(R.id.scan_view)
    public ScanView scanView;
    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    /**
     * Sum of getMemorySize over the selected items, rebuilt by recalculateTotal and raised by
     * onItemAdded; getTargetProgress returns it.
     */
    public long totalSize = 0;
    /**
     * Shared instance from ServiceLocator, set in initViews before either branch, so onDestroy can
     * call removeListener on it.
     */
    public BoostPresenter presenter;
    public BoostAdapter adapter;
    public TextView tvCount;
    public ImageView ivSelectAll;
    public AdManager interstitialManager;
    /**
     * Holds the result of showFullscreen, so back presses keep trying the ad until one reports it
     * was shown.
     */
    public boolean interstitialShown;
    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public int getTitleRes() {
        return R.string.boost_text;
    }

    @Override
    public Button getActionButton() {
        return button;
    }

    @Override
    public long getTargetProgress() {
        return totalSize;
    }

    /**
     * format yields two parts. The first goes to tvValue and the second to tvSymbolPercent, which
     * initViews top-aligns against tvValue.
     */
    @Override
    public void setProgress(long i) {
        super.setProgress(i);
        String[] result = SizeFormatter.format(i);
        tvValue.setText(result[0]);
        tvSymbolPercent.setText(result[1]);
    }

    @Override
    public void onScanCleared() {
    }

    /**
     * Turns the action button into the boost trigger. A click starts the boost on the presenter,
     * opens CourseAnimActivity with 1 and getFrom(), then finishes, so back from there does not
     * return here.
     */
    @Override
    public void onScanFinished() {
        Analytics.logEvent("boost", "search", null);
        hideLoading();
        scanView.stop();
        button.setText(R.string.text_boost);
        button.setEnabled(true);
        button.setOnClickListener(view -> {
            Analytics.logEvent("boost", "button_click", null);
            if (doorBellAnimal != null)
                doorBellAnimal.setVisibility(View.GONE);
            presenter.startBoost();
            CourseAnimActivity.start(this, 1, getFrom());
            finish();
        });
        showResult(clRoot, scanView, true);
        showDoorBell(doorBellAnimal, button);
        doorBellAnimal.setVisibility(View.VISIBLE);
    }

    /**
     * Each caller sets totalSize before this runs, so animateProgress sees the current target.
     */
    public final void updateCountText() {
        tvCount.setText(adapter.getDataCount() + "");
        animateProgress();
    }

    /**
     * Rebuilds the sum from scratch, so toggles and removals never leave a stale total. Null and
     * unselected rows add nothing. For example, selected sizes 100 and 250 plus an unselected 400
     * give 350. A null list leaves both totalSize and the count text unchanged.
     */
    public final void recalculateTotal() {
        List<AppItem> appItems = adapter.getData();
        if (appItems == null) {
            return;
        }
        long total = 0;
        for (AppItem v : appItems) {
            if (v == null || !v.isSelected()) {
                continue;
            }
            total += v.getMemorySize(this);
        }
        totalSize = total;
        updateCountText();
    }

    /**
     * Uses a full recount because the removed item may or may not have been selected.
     */
    @Override
    public void onItemRemoved(AppItem v) {
        adapter.removeItem(v);
        recalculateTotal();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Stores the current time in milliseconds under pull_boost on every open, before the
        // scan-or-skip decision.
        ServiceLocator.getInstance().get(BoostPrefs.class).saveTime("pull_boost", System.currentTimeMillis());
        setThemeColor(R.color.blueMain);
        tvSymbolPercent.setAlignTextTop(R.id.tv_value);
        interstitialManager = ServiceLocator.getInstance().get(AdManager.class);
        EventLogger.log("interstitial_result", "animation_create");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoostAdapter();
        // Passing false gives the header the list's layout params without attaching it, and
        // addHeaderView adds it below.
        View v = getLayoutInflater().inflate(R.layout.header_boost, recyclerView, false);
        tvCount = v.findViewById(R.id.tv_count);
        ivSelectAll = v.findViewById(R.id.iv_check_box);
        ivSelectAll.setSelected(true);
        // Turning off change animations makes notifyItemChanged after a checkbox toggle redraw the
        // row in place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(adapter);
        // Matches the header icon, which was set selected just above.
        adapter.setAllSelected(true);
        adapter.addHeaderView(v);
        adapter.setSelectionListener(new SelectionListener() {
            @Override
            public void onNotAllSelected() {
                ivSelectAll.setSelected(false);
            }

            @Override
            public void onAllSelected() {
                ivSelectAll.setSelected(true);
            }
        });
        // Uses the icon's own selected state as the current mode and flips both the adapter and
        // the icon to the opposite. It then redraws every row, because all checkboxes change, and
        // recomputes the total.
        ivSelectAll.setOnClickListener(view -> {
            boolean selected = ivSelectAll.isSelected();
            adapter.setAllSelected(!selected);
            ivSelectAll.setSelected(!selected);
            adapter.notifyDataSetChanged();
            recalculateTotal();
        });
        presenter = ServiceLocator.getInstance().get(BoostPresenter.class);
        presenter.addListener(this);
        updateCountText();
        FeatureConfig featureConfig = ServiceLocator.getInstance().get(FeatureConfig.class);
        // Recently boosted: skip the scan and go straight to the result animation
        if (featureConfig.isLimitReached(1)) {
            CourseAnimActivity.start(this, 1, getFrom());
            finish();
        } else {
            // Only this branch starts the scan view and the loading dialog. The other branch
            // finishes before showing either.
            presenter.startScan();
            scanView.start();
            showLoading(getString(R.string.text_scanning));
        }
    }

    /**
     * New rows go in at index 0, and the total rises by this item's size instead of being rebuilt.
     */
    @Override
    public void onItemAdded(AppItem v) {
        adapter.addItem(0, v);
        totalSize += v.getMemorySize(this);
        updateCountText();
    }

    /**
     * The impression event is logged after every attempt, whether or not showFullscreen reported
     * the ad shown.
     */
    @Override
    public void onBackPressed() {
        if (!interstitialShown) {
            EventTracker.track("interstitial_result");
            interstitialShown = interstitialManager.showFullscreen(this, "interstitial_result", "cancel");
            EventLogger.log("interstitial_result", "impression");
        }
        hideLoading();
        super.onBackPressed();
    }

    /**
     * Stops a scan animation that is still running before the base teardown.
     */
    @Override
    public void onDestroy() {
        presenter.removeListener(this);
        if (scanView.isRunning()) {
            scanView.stop();
        }
        super.onDestroy();
    }

    /**
     * Inner, not static, so rows can use BoostActivity.this as the context for names and sizes and
     * call recalculateTotal.
     */
    public class BoostAdapter extends BaseAdapter<AppItem> {

        public BoostAdapter() {
            super();
        }

        @Override
        public int getItemLayout(int viewType) {
            return R.layout.item_boost;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindItem(BaseViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            AppItem v = getItem(position);
            vh.ivAppIcon.setImageDrawable(v.getIcon());
            vh.tvAppName.setText(v.getAppName(BoostActivity.this));
            String[] result = SizeFormatter.format(v.getMemorySize(BoostActivity.this));
            // format returns two parts. Rows join them in one label, while setProgress splits
            // them across two views.
            vh.tvSize.setText(result[0] + result[1]);
            vh.ivCheckBox.setSelected(v.isSelected());
            // Each bind sets a new listener bound to this row's item, so a recycled holder acts on
            // its current item. getAdapterPosition is read at click time because rows added at
            // index 0 shift positions after binding. The toggle redraws only this row, runs
            // checkAllSelected and then rebuilds the total.
            vh.ivCheckBox.setOnClickListener(view -> {
                v.setSelected(!v.isSelected());
                notifyItemChanged(vh.getAdapterPosition());
                checkAllSelected();
                recalculateTotal();
            });
            // Only the last data row shows the spacer. With getDataCount() of 3, position 2 shows
            // it and the rest hide it.
            if (position == getDataCount() - 1) {
                vh.mViewSpace.setVisibility(View.VISIBLE);
            } else {
                vh.mViewSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static, so it holds no activity reference. ButterKnife.bind fills its fields through
     * BoostActivity$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView ivAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        @BindView(R.id.iv_check_box)
        public ImageView ivCheckBox;
        @BindView(R.id.view_space)
        public View mViewSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
