/*
 * Runs the deep-clean screen. It asks a shared CleanController to scan storage, receives found
 * items one category at a time through the listener callbacks, and shows them as groups in a
 * RecyclerView while a size counter tracks totalSize. initViews must run first, because it creates
 * the adapter and controller and registers the activity as listener before the scan starts. When
 * the scan ends, the action button becomes a clean button. Pressing it collects the selected
 * items, hands their cleaning to an ad-config task, opens the result animation and finishes, which
 * also unregisters the listener.
 */
package com.quameza.app.main.clean;

import app.ads.AdConfigService;
import app.ads.AdTask;
import app.AdapterCallback;
import app.ads.BaseScanActivity;
import app.CleanAdapter;
import app.CleanController;
import app.CleanGroup;
import app.CleanItem;
import app.ads.ContextStateUtil;
import app.DefaultCleanGroup;
import app.ads.Analytics;
import app.ads.ServiceLocator;
import app.ads.SizeFormatter;
import app.ads.ToastUtil;

import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanView;
import com.clean.apple.app.R;

import java.util.ArrayList;
import java.util.List;

public class DeepCleanActivity extends BaseScanActivity implements CleanController.Listener {

    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.tv_symbol_percent)
    public AlignTopTextView mTvSymbolDisk;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(com.facebook.R.id.button)
    public Button mButton;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.scan_view)
    public ScanView mScanView;
    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;
    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;

    /**
     * Bytes shown by the counter: refreshSize sets it to the size of all groups, but
     * onSelectionChanged sets it to only the selected size, so its meaning depends on which ran
     * last.
     */
    public long totalSize;

    public CleanAdapter adapter;
    public CleanController cleanManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public int getTitleRes() {
        return R.string.deep_clean_text;
    }

    @Override
    public Button getActionButton() {
        return mButton;
    }

    @Override
    public long getTargetProgress() {
        // refreshSize uses this to jump the counter straight to totalSize.
        return totalSize;
    }

    @Override
    public void setProgress(long sum) {
        super.setProgress(sum);
        // [0] is the number, [1] the unit
        String[] str = SizeFormatter.format(sum);
        // Formatting runs before this check, so a call before the views are bound still updates
        // the base progress but leaves the labels alone.
        if (mTvSymbolDisk != null && mTvValue != null) {
            mTvValue.setText(str[0]);
            mTvSymbolDisk.setText(str[1]);
        }
    }

    public final void startScan() {
        cleanManager.startScan();
    }

    @Override
    public void onScanFinished() {
        // Loading and the door bell are handled before the view null check, so they still run when
        // the views are already cleared.
        hideLoading();
        updateDoorBellVisibility();
        if (mClRoot == null || mScanView == null || mButton == null) return;

        Analytics.logEvent("deep_clean", "search", null);
        showResult(mClRoot, mScanView, totalSize > 0);
        mScanView.stop();
        mButton.setText(R.string.clean);
        mButton.setEnabled(true);
        // The click handler is installed only here, so the button cleans only after a scan has
        // finished; if interceptClean returns true, the click ends without cleaning.
        mButton.setOnClickListener(v -> {
            Analytics.logEvent("deep_clean", "button_click", null);
            if (ContextStateUtil.interceptClean(this)) return;
            cleanSelected();
        });
    }

    public final void updateDoorBellVisibility() {
        if (doorBellAnimal != null && mButton != null) {
            // With 0 bytes (nothing found or nothing selected) the bell is hidden; any positive
            // size shows it next to the button.
            boolean canShowInfo = totalSize > 0;
            if (canShowInfo) {
                showDoorBell(doorBellAnimal, mButton);
                doorBellAnimal.setVisibility(View.VISIBLE);
            } else {
                doorBellAnimal.setVisibility(View.GONE);
            }
        }
    }

    public final void cleanSelected() {
        // Only items whose isSelected is true count; for example, selected items of 2 MB and 3 MB
        // give a size of 5 MB, which is shown formatted on the result screen.
        List<CleanGroup> data = adapter.getGroups();
        long size = 0;
        final List<CleanItem> selected = new ArrayList<>();
        for (CleanGroup group : data) {
            for (CleanItem item : group.getChildren()) {
                if (item.isSelected()) {
                    size += item.getSize();
                    selected.add(item);
                }
            }
        }
        // Cleaning is wrapped in an AdTask given to the ad config service, so that service decides
        // when it runs; the list is final so the task can capture it.
        ServiceLocator.getInstance().get(
                AdConfigService.class
        ).runTask(new AdTask() {
            @Override
            public void execute() {
                for (CleanItem item : selected) {
                    // Null entries among a group's children are skipped rather than cleaned.
                    if (item == null) continue;
                    item.clean();
                }
            }
        });
        // The size label uses the platform file-size formatter; finishing afterwards also removes
        // this activity as controller listener.
        CourseAnimActivity.start(this, 4, Formatter.formatFileSize(this, size), getFrom());
        finish();
    }


    @Override
    public void onScanStarted() {
        if (mScanView != null) {
            mScanView.start();
        }
        if (mButton != null) {
            showLoading(getString(R.string.text_scanning));
        }
    }


    public final void refreshSize(boolean needAnim) {
        List<CleanGroup> data = adapter.getGroups();
        // Reset before summing so that repeated calls, one per found group, do not count a group
        // twice.
        totalSize = 0;

        for (CleanGroup group : data) {
            totalSize += group.getGroupSize();
        }
        // initViews passes true; onItemsFound passes false, so each new group jumps the counter
        // directly.
        if (needAnim) {
            animateProgress();
        } else {
            setProgress(getTargetProgress());
        }
    }


    public final void onSelectionChanged() {
        List<CleanGroup> data = adapter.getGroups();
        long selectSize = 0;
        for (CleanGroup group : data) {
            selectSize += group.getSelectedSize();
        }
        // From here on totalSize is the selected size, so the button is enabled only while
        // something is selected.
        totalSize = selectSize;
        animateProgress();

        mButton.setEnabled(totalSize > 0);
        updateDoorBellVisibility();
    }

    @Override
    public void finish() {
        // super.finish runs first; the cleanup after it still runs because finish only schedules
        // the activity's end.
        super.finish();
        if (mScanView != null) {
            mScanView.stop();
        }
        if (cleanManager != null) {
            // Without this, the shared controller would keep calling back into this activity after
            // it has gone.
            cleanManager.removeListener(this);
        }
        hideLoading();
    }

    @Override
    public void initViews() {
        super.initViews();
        setThemeColor(R.color.blueMain);
        cleanManager = ServiceLocator.getInstance().get(CleanController.class);
        adapter = new CleanAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Selection changes in the adapter recompute totalSize through onSelectionChanged.
        adapter.setOnSelectChangeListener(this::onSelectionChanged);
        mRecyclerView.setAdapter(adapter);


        // Supplies the view the adapter shows when it has no items; bindViewHolder has nothing to
        // fill.
        adapter.setEmptyCallback(new AdapterCallback() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return new AdapterCallback.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false)
                );
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder) {
            }
        });

        // Registered before the scan starts so no callback is missed; if interceptScan returns
        // true, the scan is skipped here and a fully granted request with code 100 starts it
        // later.
        cleanManager.addListener(this);
        refreshSize(true);

        if (!ContextStateUtil.interceptScan(this)) {
            startScan();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only codes 100 and 101 are handled; both need every permission granted, but only 100
        // restarts the scan.
        if (!(requestCode == 100 || requestCode == 101)) {
            return;
        }
        // This is 1 only if results came and none was denied, so an empty result array (an
        // interrupted request) counts as not granted.
        int allPer = grantResults.length > 0 ? 1 : 0;
        for (int res : grantResults) {
            if (res != PackageManager.PERMISSION_GRANTED) {
                allPer = 0;
            }
        }
        // For example, results [granted, denied] set allPer to 0, so the user sees a toast and
        // nothing starts.
        if (allPer == 0) {
            try {
                ToastUtil.show(R.string.has_no_permission_tip);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (requestCode == 100) {
            startScan();
        }

    }

    @Override
    public void onItemsFound(int result, List<CleanItem> list) {
        // Each callback adds a new group, so a category reported twice gives two groups; a result
        // outside 0 to 2 leaves the group without a title.
        CleanGroup group = new DefaultCleanGroup();
        group.setChildren(list);
        // 0: big files, 1: apks, 2: logs
        if (result == 0) {
            group.setTitle(getString(R.string.title_big_file));
        } else if (result == 1) {
            group.setTitle(getString(R.string.title_apks));
        } else if (result == 2) {
            group.setTitle(getString(R.string.title_log));
        }
        adapter.addGroup(group);

        // This sets totalSize back to the size of all groups, replacing any selected-only value.
        refreshSize(false);
    }
}
