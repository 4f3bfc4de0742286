/*
 * Scans for running apps, lists them with selection boxes and a running memory total, and on the
 * boost button stops the selected apps. The presenter feeds found apps in through onItemAdded and
 * onItemRemoved and signals the end through onScanFinished. Each change to the list or a checkbox
 * updates selectedItems, the adapter and totalSize, then redraws the header count, the progress
 * text and the button through updateUi. The button first requires the accessibility service and,
 * from Android M on, the overlay permission. It then shows the floating window and, below Android
 * O, hands the selected package names to the clean manager as a force-stop task. Listeners
 * registered in initViews are removed in onDestroy.
 */
package com.quameza.app.main.boost;

import app.ads.AppItem;
import app.ads.BaseScanActivity;
import app.ads.BaseAdapter;
import app.ads.BaseViewHolder;
import app.ads.BoostPresenter;
import app.ads.BoostView;
import app.CleanItem;
import app.CleanListener;
import app.CleanManager;
import common.CountdownTimer;
import app.FloatWindowManager;
import app.ads.JsonUtil;
import app.ads.Analytics;
import app.ads.ContextStateUtil;
import app.ads.ServiceLocator;
import app.PermissionUtil;
import app.ads.SelectionListener;
import app.ads.SizeFormatter;
import common.TickListener;
import app.UsageManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.main.widget.GuidanceDialog;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanView;
import com.clean.apple.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 一键加速
 */
public class DeepBoostActivity extends BaseScanActivity implements BoostView {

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
    //终点图标
    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;

    /**
     * These header views are inflated by hand rather than bound by annotation, and initViews sets
     * them before updateUi first reads tvCount.
     */
    public TextView tvCount;
    public ImageView ivCheckBox;

    public BoostAdapter adapter;
    public BoostPresenter boostService;
    public CleanManager cleanManager;
    public UsageManager usageManager;

    public CleanListener cleanListener;
    /**
     * totalSize is the sum of getMemorySize over the selected items and is exposed as
     * getTargetProgress. recalculateTotal rebuilds it from the items' selected flags, while
     * onItemAdded adds to it directly.
     */
    public long totalSize = 0;
    /**
     * The boost button hands this list, not the adapter's flags, to the floating window and the
     * force-stop task, so it has to be kept in step with each item's selected flag.
     */
    public List<AppItem> selectedItems = new ArrayList<>();//保存已选择的item

    /**
     * This is set once the floating window is shown and blocks the back key while it is true; an
     * intent arriving from the floating window resets it.
     */
    public boolean floatWindowShown = false;
    public CountdownTimer countDownTimer;

    @Override
    public int getTitleRes() {
        return R.string.deep_boost_text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public void initViews() {
        super.initViews();
        setThemeColor(R.color.blueMain);
        tvSymbolPercent.setAlignTextTop(R.id.tv_value);
        usageManager = ServiceLocator.getInstance().get(UsageManager.class);
        cleanManager = ServiceLocator.getInstance().get(CleanManager.class);

        //清理结果反馈
        cleanListener = new CleanListener() {
            public boolean done=false;
            @Override
            public void onCleanStart() {

            }

            @Override
            public void onCleanProgress(CleanItem item, int currentSize) {
            }
            /*清理完成*/
            @Override
            public void onCleanFinished(boolean success) {
                // onCleanFinished can arrive more than once; the done flag makes only the first
                // call unregister this listener (the cleanListener field) and release the manager.
                if (done) return; done = true;
                cleanManager.removeListener(cleanListener);
                cleanManager.release();
            }

            @Override
            public void onCleanStop() {

            }
        };
        // The listener stays registered until its first onCleanFinished or until onDestroy,
        // whichever comes first.
        cleanManager.addListener(cleanListener);

        // 进程列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoostAdapter();
        adapter.selectAll(true);//初始化全选
        View header = this.getLayoutInflater().inflate(R.layout.header_boost, recyclerView, false);
        tvCount = header.findViewById(R.id.tv_count);
        ivCheckBox = header.findViewById(R.id.iv_check_box);
        // The header checkbox starts selected to match adapter.selectAll(true) above.
        ivCheckBox.setSelected(true);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(header);
        adapter.setSelectionListener(new SelectionListener() {
            @Override
            public void onNotAllSelected() {
                //非全选状态
                ivCheckBox.setSelected(false);
            }
            @Override
            public void onAllSelected() {
                //全选状态
                ivCheckBox.setSelected(true);
            }
        });
        //点击全选按钮
        ivCheckBox.setOnClickListener(view -> {
            // For example, if the header box is selected, a tap deselects every item, leaves
            // selectedItems empty and drops totalSize to 0. If it is not selected, every adapter
            // item is selected and copied into selectedItems.
            boolean isAllSelected = ivCheckBox.isSelected();
            adapter.selectAll(!isAllSelected);
            selectedItems.clear();
            if (!isAllSelected) selectedItems.addAll(adapter.getData());
            ivCheckBox.setSelected(!isAllSelected);
            adapter.notifyDataSetChanged();
            recalculateTotal();
        });

        ContextStateUtil.attach(this);
        //boost功能
        button.setEnabled(false);
            button.setOnClickListener(v -> {
                //@点击事件记录
                JSONObject param = new JSONObject();
                // Accessibility is checked before the overlay permission. Each failing case shows
                // the guide dialog with its own type number, logs its status and returns, so only
                // one dialog appears per tap.
                if (!PermissionUtil.isAccessibilityEnabled(this) || !PermissionUtil.isAccessibilityServiceRunning(this)) {
                    GuidanceDialog.show(DeepBoostActivity.this, 1);
                    JsonUtil.put(param, "status", "dialog_accessibility");
                    Analytics.logEvent("optimize", "button_click", param);
                    return;
                }
                // 开启float 提示
                if (!ContextStateUtil.hasFloatPermission(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    GuidanceDialog.show(DeepBoostActivity.this, 2);
                    JsonUtil.put(param, "status", "dialog_float");
                    Analytics.logEvent("optimize", "button_click", param);
                    return;
                }
                if (!ContextStateUtil.hasFloatPermission(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (!PermissionUtil.isAccessibilityEnabled(this) || !PermissionUtil.isAccessibilityServiceRunning(this)) {
                    return;
                }
                JsonUtil.put(param, "status", "boost");
                Analytics.logEvent("optimize", "button_click", param);
                // With nothing selected, the flow goes straight to the completion page with type 5
                // and closes this screen without showing the floating window.
                if (selectedItems==null||selectedItems.size()==0) {
                    CompletePageActivity.startCompletePage(DeepBoostActivity.this, 5, getFrom());
                    finish(); return;
                }
                // floatWindowShown is set right after the window is shown, so the back key is
                // ignored until onNewIntent clears it.
                ServiceLocator.getInstance().get(FloatWindowManager.class).show(this, R.layout.layout_float_window, selectedItems);
                floatWindowShown = true;
                forceStopApps();
            });

        //数据展示
        boostService = ServiceLocator.getInstance().get(BoostPresenter.class);
        boostService.addListener(this);
        updateUi();
        boostService.startScan();
        // 扫描动画
        scanView.start();

        showLoading(getString(R.string.text_scanning));
    }

    //根据数据状态更新UI
    public final void updateUi() {
        tvCount.setText(String.valueOf(adapter.getDataCount()));
        animateProgress();
        if (boostService.isBusy()) {
            button.setEnabled(false);
        } else {
            button.setEnabled(getTargetProgress() > 0);
        }
        updateBoostButton();
    }

    //终点按钮动画@
    public final void updateBoostButton(){
        // The door bell is shown next to the button whenever the selected total is above zero and
        // is hidden when it is zero.
        if (getTargetProgress()>0){
            showDoorBell(doorBellAnimal,button);
            doorBellAnimal.setVisibility(View.VISIBLE);
        }else {
            doorBellAnimal.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScanStart() {

    }

    @Override
    public Button getActionButton() {
        return button;
    }

    //取消选中列表
    @Override
    public void onItemRemoved(AppItem item) {
        // The item leaves both the selection and the adapter data, and recalculateTotal then sums
        // only the selected items that remain.
        selectedItems.remove(item);
        adapter.removeData(item);
        recalculateTotal();
    }

    //一键加速功能可用性
    @Override
    public long getTargetProgress() {
        return totalSize;
    }

    @Override
    public void setProgress(long size) {
        super.setProgress(size);
        // The formatted size comes back as two strings: the first goes to the large value view and
        // the second to the top-aligned symbol view.
        String[] results = SizeFormatter.format(size);
        tvValue.setText(results[0]);
        tvSymbolPercent.setText(results[1]);
    }

    @Override
    public void onScanFinished() {
        //@boost功能结束记录埋点
        hideLoading();
        Analytics.logEvent("optimize", "search", null);
        scanView.stop();
        // After the scan, the button is enabled on totalSize alone, without the isBusy test that
        // updateUi applies.
        showResult(clRoot, scanView, true);
        button.setText(R.string.text_boost);
        button.setEnabled(totalSize > 0);
        updateBoostButton();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes here except an analytics event, which is logged only when the returning
        // request code matches and the corresponding permission is now granted.
        if (requestCode == 273 && PermissionUtil.isAccessibilityEnabled(this) && PermissionUtil.isAccessibilityServiceRunning(this)) {
            // 已允许
            Analytics.logEvent("optimize", "accessibility", null);
            return;
        }

        //有权限
        if (requestCode == 274 && ContextStateUtil.hasFloatPermission(this)) {
            Analytics.logEvent("optimize", "float", null);
            return;
        }
    }

    // 自定义适配器
    public class BoostAdapter extends BaseAdapter<AppItem> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_boost;
        }

        @Override
        public void bindHolder(BaseViewHolder vh, int position) {
            ViewHolder holder = (ViewHolder) vh;
            AppItem item = getItem(position);
            holder.ivAppIcon.setImageDrawable(item.getIcon());
            holder.tvAppName.setText(item.getAppName(DeepBoostActivity.this));
            String[] array = SizeFormatter.format(item.getMemorySize(DeepBoostActivity.this));
            // The number and the unit are joined with no space between them.
            String text = new StringBuilder()
                    .append(array[0])
                    .append(array[1])
                    .toString();
            holder.tvSize.setText(text);
            holder.ivCheckBox.setSelected(item.isSelected());
            // A tap flips the item's flag and recomputes the total from the flags. It then adds or
            // removes the item in selectedItems, redraws this row and calls checkAllSelected.
            holder.ivCheckBox.setOnClickListener(v->{
                item.setSelected(!item.isSelected());
                //recalculate selected items
                recalculateTotal();
                if (item.isSelected()) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
                notifyItemChanged(holder.getAdapterPosition());
                checkAllSelected();
            });

            // 底部分割view
            if (position == getDataCount() - 1) {
                holder.mViewSpace.setVisibility(View.VISIBLE);
            } else {
                holder.mViewSpace.setVisibility(View.GONE);
            }
        }

        @Override
        public BaseViewHolder createHolder(View view) {
            return new ViewHolder(view);
        }
    }

    /**
     * ViewHolder is static so the adapter can create it from a view alone; ButterKnife fills its
     * fields through the generated binding.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only non-null items with the selected flag count. For example, sizes 100, 200 and 300 with
     * the middle one unselected give a total of 400. A null list leaves totalSize unchanged and
     * skips updateUi.
     */
    public final void recalculateTotal() {
        List<AppItem> list = adapter.getData();
        if (list == null) {
            return;
        }
        // 每次总体容量的更新
        long total = 0;
        for (AppItem item : list) {
            if (item == null||!item.isSelected()) continue;
            total += item.getMemorySize(this);
        }
            //刷新总空间容量
        totalSize = total;
        //刷新点击多选的数量
        updateUi();
    }

    //选中列表
    @Override
    public void onItemAdded(AppItem item) {
        // The new item goes to the top of the list, is recorded as selected and is added to
        // totalSize without re-summing the list.
        selectedItems.add(item);
        adapter.addData(0, item);
        totalSize += item.getMemorySize(this);
        updateUi();
    }

    @Override
    public void onBackPressed() {
        // While the floating window is showing, the back key does nothing.
        if (floatWindowShown) {
            return;
        }
        super.onBackPressed();
        // The clean manager is released when leaving by back; onDestroy releases it again when it
        // is non-null.
        if (cleanManager!=null)cleanManager.release();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        // 注销监听
        if (boostService != null) {
            boostService.removeListener(this);
        }
        // 停止动画
        if (scanView.isRunning()) {
            scanView.stop();
        }
        // countDownTimer exists only after an intent from the floating window, so the window is
        // dismissed here only in that case.
        if (countDownTimer != null) {
            countDownTimer.stop();
            ServiceLocator.getInstance().get(FloatWindowManager.class).dismiss();
        }
        // release
        if (cleanManager != null) {
            cleanManager.removeListener(cleanListener);
            cleanManager.release();
        }
        super.onDestroy();
    }

    // 低于API26时停掉选中的进程
    public final void forceStopApps() {
        // 8.0以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        // Package names are gathered in selection order and given to the clean manager together
        // with a force-stop task that is built with this activity.
        if (PermissionUtil.isAccessibilityServiceRunning(ServiceLocator.getAppContext()) && PermissionUtil.isAccessibilityEnabled(ServiceLocator.getAppContext())) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                list.add(selectedItems.get(i).getPackageName());
            }
            cleanManager.startTask(usageManager.createTaskInfo(UsageManager.TYPE_FORCE_STOP), usageManager.createTask(UsageManager.TYPE_FORCE_STOP, list, this));
        }
    }

    /**
     * This always marks the intent as coming from the floating window, carries the skip flag and
     * disables the transition animation.
     */
    public static void launch(Activity activity, boolean skipToComplete) {
        Intent intent = new Intent(activity, DeepBoostActivity.class);
        intent.putExtra("from_float_window", true);
        intent.putExtra("skip_to_complete", skipToComplete);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new extras rather than the launching
        // intent.
        setIntent(intent);
        if (getIntent() != null) {
            // After finish, execution still continues into the floating window branch below when
            // that extra is set.
            if (getIntent().getBooleanExtra("skip_to_complete", false)) {
                CourseAnimActivity.start(DeepBoostActivity.this, 5, getFrom());
                finish();
            }
            if (getIntent().getBooleanExtra("from_float_window", false)) {
                countDownTimer = new CountdownTimer();
                // Each tick dismisses the floating window, and clearing floatWindowShown lets the
                // back key work again.
                countDownTimer.start(1000, 0, new TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ServiceLocator.getInstance().get(FloatWindowManager.class).dismiss();
                    }
                });
                floatWindowShown = false;
            }
        }
    }
}
