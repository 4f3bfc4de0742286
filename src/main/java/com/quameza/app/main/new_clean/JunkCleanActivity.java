/*
 * Runs the junk-scan screen in one of three states, chosen from flags on the shared JunkScanner:
 * not started or still scanning, scan finished and waiting for the user to select, or already
 * cleaned. While scanning, a ScanListener writes the current path and the running byte total into
 * totalSize and redraws rows of a ScanAdapter. When the scan completes, showCleanState swaps in a
 * JunkTreeAdapter that lists categories with their children expanded, then setupAdapter adds a
 * sticky header and a divider decoration that depends on selection. totalSize first holds the scan
 * total and is then replaced by the selected size. Both the clean path and the already-cleaned
 * path open CourseAnimActivity with a formatted size and finish.
 */
package com.quameza.app.main.new_clean;

import app.ads.AdManager;
import app.ads.Analytics;
import app.ads.BaseScanActivity;
import app.ads.BoostPrefs;
import app.ads.EventLogger;
import app.ads.EventTracker;
import app.ads.JunkItem;
import app.ads.JunkItemInfo;
import app.ads.JunkScanner;
import app.ads.JunkTreeAdapter;
import app.ads.ScanItem;
import app.ads.ScanListener;
import app.ads.ServiceLocator;
import app.ads.SizeFormatter;
import app.ads.StickyHeaderHelper;
import app.ads.StringUtil;
import app.ads.ToastUtil;
import app.ads.ValueFormatter;
import app.ads.ContextStateUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.ScanView;
import com.clean.apple.app.R;

import common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that runs a junk scan, shows per-category progress, then switches to a selectable tree
 * list and hands off to CourseAnimActivity. The scan listener is added in initViews and must be
 * removed in onDestroy.
 */
public class JunkCleanActivity extends BaseScanActivity {

    // ==================== 视图绑定 ====================
    @BindView(R.id.tool_bar)            public MyToolbar       toolBar;
    @BindView(R.id.scan_view)           public ScanView        scanView;
    @BindView(R.id.tv_value)            public TextView        tvValue;
    @BindView(R.id.tv_symbol_percent)   public AlignTopTextView tvSymbolPercent;
    @BindView(R.id.tv_unit)             public TextView        tvUnit;
    @BindView(R.id.tv_path)             public TextView        tvPath;
    @BindView(R.id.rl_values)           public RelativeLayout  rlValues;
    @BindView(R.id.recycler_view)       public RecyclerView    recyclerView;
    /**
     * The button is looked up with an id from com.facebook.R rather than the app's own R class.
     */
    @BindView(com.facebook.R.id.button) public Button          button;
    @BindView(R.id.fl_item_container)   public FrameLayout     flItemContainer;
    @BindView(R.id.cl_root)             public ConstraintLayout clRoot;
    @BindView(R.id.tv_selected_size)    public TextView        tvSelectedSize;
    @BindView(R.id.door)                public DoorBellAnimal  doorBellAnimal;

    // ==================== 依赖组件 ====================
    private ValueAnimator      cleanAnimator;
    /**
     * Fetched from ServiceLocator in initViews, or in onBackPressed if back arrives first. Its
     * started, finished and cleaned flags decide which state initViews restores.
     */
    private JunkScanner        junkScanner;
    /**
     * Shows the exit interstitial from the detention dialog. onDestroy clears the same
     * "interstitial_result" placement.
     */
    private AdManager          adManager;

    // ==================== 扫描状态 ====================
    private ScanListener       scanListener;

    // ==================== 展开列表状态 ====================
    private JunkTreeAdapter              treeAdapter;
    /**
     * Built in setupAdapter from treeAdapter. The adapter's data observer refreshes it.
     */
    private StickyHeaderHelper           stickyHelper;

    // ==================== 业务状态 ====================
    private boolean            dialogShownOnScan = false;
    /**
     * Each flag allows the detention dialog once per state. A second back press in the same state
     * falls through to the normal back behavior.
     */
    private boolean            dialogShownOnIdle = false;
    /**
     * Byte count behind getTargetProgress: the running scan total during a scan, then the selected
     * size once refreshSelectedSize runs.
     */
    private long               totalSize;

    // ==================== 跳转入口 ====================

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, JunkCleanActivity.class);
        // Callers pass an origin tag under "from". initViews separately reads an optional "scene"
        // extra.
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    // ==================== 基类方法重写 ====================

    @Override
    public Button getActionButton() {
        return button;
    }

    @Override
    public long getTargetProgress() {
        // Returns whatever totalSize holds at the time of the call, so the value changes meaning
        // between the scanning and selection states.
        return totalSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public int getTitleRes() {
        return R.string.clean_text;
    }

    @Override
    public void stopScanAnimation() {
        // Stops the base animation first, then the scan view's own animation. scanView is null
        // once the bindings are released.
        super.stopScanAnimation();
        if (scanView != null) {
            scanView.stop();
        }
    }

    @Override
    public void setProgress(long size) {
        super.setProgress(size);
        if (tvValue != null && tvSymbolPercent != null) {
            // SizeFormatter returns two strings. The first goes to tvValue and the second to
            // tvSymbolPercent; elsewhere the two are concatenated into one label.
            String[] parts = SizeFormatter.format(size);
            tvValue.setText(parts[0]);
            tvSymbolPercent.setText(parts[1]);
        }
    }

    // ==================== 初始化 ====================

    @Override
    public void initViews() {
        super.initViews();
        setThemeColor(R.color.blueMain);

        // 场景时间追踪
        String scene = getIntent().getStringExtra("scene");
        // A non-empty scene extra records the current time under that scene in BoostPrefs.
        if (!TextUtils.isEmpty(scene)) {
            ServiceLocator.getInstance().get(BoostPrefs.class).saveTime(scene, System.currentTimeMillis());
        }

        // The scanner is shared, so it may already be running, finished or cleaned when this
        // screen opens. The branches at the end of this method depend on that.
        junkScanner = ServiceLocator.getInstance().get(JunkScanner.class);
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        EventLogger.log("interstitial_result", "animation_create");

        // RecyclerView 初始化
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        // During the scan the list shows one row per ScanItem. showCleanState later replaces this
        // adapter with a JunkTreeAdapter.
        ScanAdapter scanAdapter = new ScanAdapter();
        recyclerView.setAdapter(scanAdapter);
        // This decoration gives every row a bottom gap. It is stored so that setupAdapter can
        // remove it when switching to the tree list.
        itemDecoration = createItemDecoration(true);
        recyclerView.addItemDecoration(itemDecoration);
        scanAdapter.setItems(junkScanner.getScanItems());

        // 扫描监听
        scanListener = new ScanListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPathScanned(String path, long totalSize) {
                // Callbacks are dropped once the views are unbound (tvPath null) or when no path
                // is supplied.
                if (tvPath == null || path == null) {
                    return;
                }
                tvPath.setText(path);
                // The running total is written into the field shared with getTargetProgress, and
                // later replaced by the selected size.
                JunkCleanActivity.this.totalSize = totalSize;
                animateProgress();
            }

            @Override
            public void onItemChanged(int id) {
                if (tvPath == null) {
                    return;
                }
                // Redraws only the row whose id matches, so that row can switch from its progress
                // bar to the scanned mark.
                scanAdapter.updateItemProgress(id);
            }

            @Override
            public void onComplete() {
                showCleanState();
            }

            @Override
            public void onError(String message) {
                // Stops the scan view and the clean animator and shows the message. Nothing here
                // changes the layout.
                if (scanView != null) {
                    scanView.stop();
                }
                if (cleanAnimator != null) {
                    cleanAnimator.cancel();
                }
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null to the toast.
                ToastUtil.show(JunkCleanActivity.this, "" + message);
            }

            @Override
            public void onStop() {
            }
        };
        // Registered before the restore branches so that callbacks from a scan already in progress
        // reach this screen.
        junkScanner.addScanListener(scanListener);
        // Resets the readout to zero before any restore branch sets a real value.
        setProgress(0L);

        // 状态恢复
        if (ContextStateUtil.isAlive(this)) {
            // When ContextStateUtil.isAlive returns true for this activity, initViews ends here
            // and none of the state branches below run.
            return;
        }
        // Three cases follow: already cleaned, scanned but not cleaned, and not started or still
        // running.
        if (junkScanner.isCleaned()) {
            // 已清理状态恢复
            junkScanner.prepareResult();

            // Rebuilds each category's size and a single unnamed child from the scanner.
            // getItemSize receives only whether the item is the last one in the list.
            for (ScanItem scanItem : junkScanner.getScanItems()) {
                boolean isLast = junkScanner.getScanItems().indexOf(scanItem) == junkScanner.getScanItems().size() - 1;
                long junkItemSize = junkScanner.getItemSize(isLast);

                scanItem.setSize(junkItemSize);
                scanItem.addChild(new JunkItemInfo("", junkItemSize));
            }

            scanAdapter.notifyDataSetChanged();

            // Counts the readout up from 0 to the total junk size over 1000 ms, truncating each
            // frame's value to a whole byte count.
            ValueAnimator animator = ValueAnimator.ofFloat(0, junkScanner.getTotalJunkSize());
            animator.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();

                setProgress((long) animatedValue);
            });
            animator.setDuration(1000);
            animator.start();
            showResult(clRoot, scanView, true);
            button.setEnabled(true);
            button.setText(R.string.clean);
            tvPath.setText("");
            // After one second the list switches to the tree adapter. The recyclerView check skips
            // the switch if the views were unbound in the meantime.
            button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    treeAdapter = new JunkTreeAdapter();
                    if (recyclerView == null) {
                        return;
                    }
                    recyclerView.setAdapter(treeAdapter);
                    treeAdapter.setData(junkScanner.getScanItems());
                }
            }, 1000);
            // After two seconds onCleanClick runs on its own. Because isCleaned is true, it goes
            // straight to CourseAnimActivity and does not call clean() again.
            button.postDelayed(this::onCleanClick, 2000);
        } else if (junkScanner.isScanFinished()) {
            // 已扫描完成但未清理，跳转到选择状态
            showCleanState();
        } else {
            // 未开始或正在扫描
            if (!junkScanner.isStarted()) {
                // A scan that has not started is launched here. A scan already running only gets
                // the animation, plus its current path and size.
                startScan();
                startScanAnim();
            } else {
                startScanAnim();
                String currentPath = junkScanner.getCurrentPath();
                if (!StringUtil.isEmpty(currentPath)) {
                    tvPath.setText(currentPath);
                }
                // Seeds totalSize with the bytes found so far, so the readout resumes from that
                // value instead of zero.
                totalSize = junkScanner.getCurrentSize();
                animateProgress();
            }
        }
    }

    // ==================== 扫描 ====================

    private void startScan() {
        junkScanner.scan();
    }

    // ==================== 清理确认 ====================

    private void onCleanClick() {
        // A cleaned scanner skips clean() and reports the total junk size. Otherwise clean() runs
        // first and the selected size is reported.
        if (junkScanner.isCleaned()) {
            // 已经清理过，直接跳转到动画页
            CourseAnimActivity.start(this,
                    0,
                    ValueFormatter.format(junkScanner.getTotalJunkSize()),
                    getFrom());
            finish();
            return;
        }

        // 开始清理
        junkScanner.clean();
        // The selected size is computed after clean() is called, and the two formatter parts are
        // joined into one string.
        String[] parts = SizeFormatter.format(getSelectedSize());
        CourseAnimActivity.start(this, 0, parts[0] + parts[1], getFrom());
        finish();
    }

    // ==================== 分割线设置 ====================

    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * With useMarginBottom true (scan list), every row gets a 5dp bottom gap. With false (tree
     * list), a row gets the gap only when the row after it is selected. A line is drawn under a
     * selected row that has no gap. Example: for rows A selected, B selected, C unselected, A gets
     * the gap, and B gets no gap but a line.
     */
    private RecyclerView.ItemDecoration createItemDecoration(boolean useMarginBottom) {
        int marginBottom = ScreenUtils.dpToPx(this, 5);
        final float dividerHeight = getResources().getDimension(R.dimen.divider_height);
        final int startX = ScreenUtils.dpToPx(this, 16);
        return new RecyclerView.ItemDecoration() {
            // Created on the first draw that needs it and reused for every later line.
            private Paint paint;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom edge ever gets space.
                outRect.set(0, 0, 0, hasDivider(view, parent) ? marginBottom : 0);
            }

            /**
             * 判断该条目下方是否需要留出间隔
             */
            private boolean hasDivider(@NonNull View view, @NonNull RecyclerView parent) {
                if (useMarginBottom) {
                    return true;
                }
                // RecyclerView reports NO_POSITION (-1) for a view with no adapter position, and
                // such a view gets no gap.
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return false;
                }

                List<JunkItem> items = treeAdapter.getItems();

                // The last row has no following row, so it never gets a gap.
                if (treeAdapter != null && items != null && position < items.size() - 1) {
                    JunkItem item = items.get(position + 1);

                    return item.isSelected();
                }

                return false;
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);

                if (treeAdapter == null) {
                    return;
                }

                List<JunkItem> items = treeAdapter.getItems();
                // Only attached children are visited, so the work per frame is bounded by the
                // number of visible rows.
                int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);

                    if (position < 0) {
                        continue;
                    }

                    JunkItem item = items.get(position);

                    // 只有当前项是勾选状态，并且它不是底部间隔条目时，才绘制分割线
                    if (item == null || !item.isSelected()) {
                        continue;
                    }

                    // 如果该条目已经被 getItemOffsets 定义为有底部间隔
                    // 我们不应该再在这里重复绘制，直接 continue
                    if (hasDivider(child, parent)) {
                        continue;
                    }

                    int top = child.getBottom();

                    if (paint == null) {
                        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(ContextCompat.getColor(JunkCleanActivity.this, R.color.colorDivider));
                    }

                    // The line starts at the row's bottom edge, runs from 16dp in to the parent's
                    // right edge, and is dividerHeight tall.
                    c.drawRect(startX, top, parent.getMeasuredWidth(), top + dividerHeight, paint);
                }
            }
        };
    }

    // ==================== 展开列表设置 ====================

    /**
     * 计算当前总选中项的体量
     */
    public long getSelectedSize() {
        // Returns 0 before initViews has fetched the scanner.
        if (junkScanner == null) {
            return 0;
        }

        long size = 0;
        // Sums only the top-level ScanItems by each item's own selected flag and size; children
        // are not added separately. Example: categories of 10 MB selected and 4 MB unselected give
        // 10 MB.
        List<ScanItem> items = junkScanner.getScanItems();

        if (items != null) {
            for (JunkItem item : items) {
                if (item != null && item.isSelected()) {
                    size += item.getSize();
                }
            }
        }

        return size;
    }

    /**
     * Must run after treeAdapter is set and populated, because the sticky header and the scroll
     * listener are built from it.
     */
    private void setupAdapter() {
        stickyHelper = new StickyHeaderHelper(recyclerView, treeAdapter);
        View headerView = stickyHelper.getHeaderView();
        if (headerView != null) {
            flItemContainer.addView(headerView);
        }
        recyclerView.addOnScrollListener(stickyHelper);

        // Removes the scan-list decoration. The tree decoration added next is not stored in
        // itemDecoration.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        recyclerView.addItemDecoration(createItemDecoration(false));

        // Only onChanged is overridden, so a full data change refreshes the sticky header and
        // recomputes the selected size, while range notifications do neither.
        treeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                stickyHelper.refresh();
                refreshSelectedSize();
            }
        });
    }

    // ==================== 返回 ====================

    @Override
    public void onBackPressed() {
        // Back can arrive before initViews has fetched the scanner.
        if (junkScanner == null) {
            junkScanner = ServiceLocator.getInstance().get(JunkScanner.class);
        }

        // After cleaning, back presses are ignored.
        if (junkScanner.isCleaned()) {
            return;
        }
        // The first back press in each state opens the detention dialog, with true passed when the
        // scan has not finished. A later press in the same state leaves normally.
        if (junkScanner.isScanFinished()) {
            if (!dialogShownOnScan) {
                dialogShownOnScan = true;
                showDetentionDialog(false);
            } else {
                super.onBackPressed();
            }
        } else {
            if (!dialogShownOnIdle) {
                dialogShownOnIdle = true;
                showDetentionDialog(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    // ==================== 生命周期 ====================

    @Override
    public void onDestroy() {
        if (junkScanner != null && scanListener != null) {
            // Without removal the shared scanner would keep calling back into this destroyed
            // screen.
            junkScanner.removeScanListener(scanListener);
        }
        stopLoadAnim();

        if (adManager != null) {
            // Uses the same placement name as the interstitial shown from the detention dialog.
            adManager.clearAds("interstitial_result");
        }
        super.onDestroy();
    }

    // ==================== 权限回调 ====================

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Access counts as granted only if every result is granted. An empty grantResults, which
        // Android sends when the request is interrupted, counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Logs the requested permission names joined by commas, then a colon and the outcome, for
        // example "a,b:false".
        Analytics.logEvent("permission", TextUtils.join(",", permissions) + ":" + granted);
        // Request code 100 starts the scan when access is granted, unless the scanner has already
        // started.
        if (requestCode == 100) {
            if (granted && junkScanner != null && !junkScanner.isStarted()) {
                startScan();
            }
        }
    }

    // ==================== 树形数据构建辅助 ====================

    private void applyParentSelection(JunkItem node, JunkTreeAdapter adapter) {
        // Binds each node in the subtree to the adapter, depth first, before the adapter receives
        // the data.
        node.setAdapter(adapter);
        for (JunkItem child : node.getChildren()) {
            applyParentSelection(child, adapter);
        }
    }

    private CleanDetentionDialog detentionDialog;
    /**
     * Set from showFullscreen's result. It stays false when that call returns false, so a later
     * exit tries the interstitial again.
     */
    private boolean adShown;

    private void showDetentionDialog(boolean dialogShownOnIdle) {
        // The boolean passed in is true when the scan had not finished at the time of the back
        // press.
        detentionDialog = new CleanDetentionDialog(this, dialogShownOnIdle);
        detentionDialog.setListener(new CleanDetentionDialog.DetentionListener() {
            @Override
            public void onExit() {
                if (!adShown) {
                    EventTracker.track("interstitial_result");
                    adShown = adManager.showFullscreen(JunkCleanActivity.this, "interstitial_result", "cancel");
                    EventLogger.log("interstitial_result", "impression");
                }
                finish();
            }

            @Override
            public void onConfirm() {
                // Simulates a tap on the action button, so it runs whatever click listener is set
                // at that moment.
                button.performClick();
            }

            @Override
            public void onDismiss() {
            }
        });
        detentionDialog.show();
    }

    // ==================== UI 状态切换 ====================

    /**
     * 切换到等待选择状态
     */
    private void showCleanState() {
        // Returns when the views are unbound, since the scanner can complete after this screen is
        // gone.
        if (button == null) {
            return;
        }

        showDoorBell(doorBellAnimal, button);
        doorBellAnimal.setVisibility(View.VISIBLE);

        showResult(clRoot, scanView, true);

        stopLoadAnim();

        button.setEnabled(true);
        button.setText(R.string.clean);
        button.setOnClickListener(v -> onCleanClick());

        tvPath.setText("");

        // A new adapter is created on each call, and every ScanItem subtree is rebound to it
        // before setData.
        treeAdapter = new JunkTreeAdapter();

        List<ScanItem> scanItems = junkScanner.getScanItems();
        List<JunkItem> newData = new ArrayList<>();

        // The flat list holds each category followed by its children when it is expandable.
        // Example: two expandable categories with 3 and 2 children give 7 rows, and both are
        // marked expanded.
        for (ScanItem item : scanItems) {
            applyParentSelection(item, treeAdapter);
            item.resetState();
            item.attachTo(item);
            item.refresh();
            newData.add(item);
            if (item.isExpandable()) {
                item.setExpanded(true);
                newData.addAll(item.getChildren());
            }
        }

        // The readout shows the scanner's current size, but the next call replaces totalSize with
        // the selected size.
        setProgress(junkScanner.getCurrentSize());
        refreshSelectedSize();
        recyclerView.setAdapter(treeAdapter);
        treeAdapter.setData(newData);

        // Closes a detention dialog opened during the scan, since the state it was shown for has
        // ended.
        if (detentionDialog != null && detentionDialog.isShowing()) {
            detentionDialog.dismiss();
        }

        // Runs after setData so that the sticky helper is created over a populated adapter.
        setupAdapter();
    }

    /**
     * 更新待清理总大小显示
     */
    private void updateSelectedSize(long size) {
        String[] parts = SizeFormatter.format(size);
        String formatted = parts[0] + parts[1];
        if (tvSelectedSize != null) {
            // Fills the selected-size format string with the joined formatter parts. It is skipped
            // when the view is unbound.
            tvSelectedSize.setText(getString(R.string.format_selected_size, formatted));
        }
    }

    // ==================== 扫描动画 ====================

    private void startScanAnim() {
        if (scanView != null) {
            scanView.start();
        }
        // Shows the base loading indicator with the scanning text alongside the scan view's
        // animation.
        showLoading(getString(R.string.text_scanning));
    }

    private void stopLoadAnim() {
        Log.d("JunkCleanActivity_TAG", "stopLoadAnim: " + cleanAnimator);
        hideLoading();
    }

    /**
     * totalSize is overwritten with the selection, so getTargetProgress reports the amount that
     * would be cleaned.
     */
    private void refreshSelectedSize() {
        totalSize = getSelectedSize();
        updateSelectedSize(totalSize);
    }
}
