/*
 * Drives the home screen through the fragment lifecycle. onViewCreated starts the loading dots,
 * sizes the storage bar and installs the collapsing-header scroll listener. It also registers
 * listeners on IMainMgr and FixManager and starts the scan. onStart recomputes the storage figures
 * and replays the bar animations, and onDestroyView cancels the icon shake, unregisters both
 * listeners and clears the exit ad. Manager callbacks flow back through mainListener into
 * MainAdapter, and through mIAutoTaskMgrListener into the fix icon's visibility, shake and
 * one-time popup. mProgress, the used-storage percent, is shared by the header code and the bar
 * animations.
 */
package com.talletra.app;

import app.ads.AdManager;
import app.ads.ServiceLocator;
import app.ads.ValueFormatter;
import common.BaseFragment;
import common.ICourseMgr;
import common.IMainMgr;
import common.IMainMgrListener;
import common.MainAdapter;
import common.MainEvents;
import common.PrefUtils;
import common.ScreenUtils;
import common.SpaceUtils;
import core.FixListener;
import core.FixManager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.bean.FixItem;
import com.quameza.app.core.main.MainBean;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.view.FixBugLinearLayoutManager;
import com.quameza.app.view.WaitingTextView;
import com.candymobi.permission.view.FixImageView;
import com.clean.apple.app.R;

import java.util.List;

/**
 * Home screen. It shows storage usage with a header that shrinks on scroll, the feature list fed
 * by IMainMgr, and a fix icon driven by FixManager.
 */
public class MainFragment extends BaseFragment {

    /**
     * Key under which getInstance stores its argument and onCreate reads it back.
     */
    public static final String ARG_PARAM1 = "from";
    public static final String ARG_PARAM2 = "param2";

    @BindView(R.id.lin_used)
    public LinearLayout linUsed;
    @BindView(R.id.lin_used_1)
    public LinearLayout linUsed1;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.rl_top_layout)
    public RelativeLayout mRlTopLayout;
    @BindView(R.id.rl_top_layout_view)
    public RelativeLayout mRlTopLayoutView;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.iv_right)
    public FixImageView mIvRight;
    @BindView(R.id.fl_bottom_img)
    public FrameLayout mFlBottomImg;
    @BindView(R.id.tv_size_pro)
    public TextView tvSizePro;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.ll_load)
    public LinearLayout mLlLoad;
    @BindView(R.id.view_lottie)
    public LottieAnimationView mLottieView;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.tv_load)
    public WaitingTextView mTvLoad;
    @BindView(R.id.tv_size_pro2)
    public TextView tvSizePro2;

    /**
     * 占用比
     */
    public int mProgress;
    public MainAdapter mainAdapter;
    public IMainMgr mainMgr;
    /**
     * Fetched from ServiceLocator in onViewCreated; its listener is removed again in
     * onDestroyView.
     */
    public FixManager mIAutoTaskMgr;
    /**
     * Kept so onPause can dismiss a popup that showPopupWindow opened.
     */
    public PopupWindow mPopupWindow;
    /**
     * Kept so a new shake, or onDestroyView, can cancel the running one.
     */
    public ObjectAnimator mAnimator;

    public static MainFragment getInstance(String param1) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_fragment_d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Undoes onViewCreated: cancels the shake and removes both listeners, so no manager callback
     * reaches this fragment after its views are gone. It also clears the exit interstitial that
     * onViewCreated requested.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mIAutoTaskMgr != null) {
            mIAutoTaskMgr.removeListener(mIAutoTaskMgrListener);
        }
        if (mainMgr != null) {
            mainMgr.removeListener(mainListener);
            mainMgr.onDestroy();
        }
        ServiceLocator.getInstance().get(AdManager.class).clearAds("interstitial_exit");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing and dropping the popup here keeps it from staying on screen after the
        // fragment is no longer in front.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds the fix icon to the view lifecycle owner on every resume, as well as once in
        // onViewCreated.
        mIvRight.bindLifecycle(getViewLifecycleOwner());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the size text and bars are re-read and re-animated each time the
        // screen becomes visible again.
        initTopSizeView();
    }

    /**
     * 点击 top 去垃圾清理
     */
    private void goToCleanActivity() {
        MainEvents.logClick("top");
        // Course 0 must have been shown once: until then the click opens CourseAnimActivity for
        // course 0 instead of the cleaner.
        if (ServiceLocator.getInstance().get(ICourseMgr.class).hasShownCourse(0)) {
            JunkCleanActivity.start(getActivity(), "main");
        } else {
            CourseAnimActivity.start(getActivity(), 0, "main");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MainEvents.logShow("show");//埋点

        // 顶部状态
        initTopAnim();

        mIvRight.bindLifecycle(getViewLifecycleOwner());

        // 列表
        mainAdapter = new MainAdapter();
        recyclerView.setLayoutManager(new FixBugLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mainAdapter);
        // With nested scrolling off, the list scrolls together with the outer ScrollView, which is
        // what feeds the header-collapse listener.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);//不要默认焦点

        // 列表初始化
        mainMgr = ServiceLocator.getInstance().get(IMainMgr.class);
        // Registered before initList and startScan, so any update those calls emit already reaches
        // mainListener.
        mainMgr.addListener(mainListener);
        mainMgr.initList();
        mainMgr.startScan();

        // 待修复项
        mIAutoTaskMgr = ServiceLocator.getInstance().get(FixManager.class);
        mIAutoTaskMgr.addListener(mIAutoTaskMgrListener);

        mRlTopLayout.setOnClickListener(v -> goToCleanActivity());
        mRlTopLayoutView.setOnClickListener(v -> goToCleanActivity());
        ivMenu.setOnClickListener(v -> {
            // The menu opens only when the host activity is HomeActivity; any other host ignores
            // the click.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).openMenu();
            }
        });

        //退出插屏预加载
        ServiceLocator.getInstance().get(AdManager.class).showDefault("interstitial_exit", "main_create");
    }

    /**
     * Needs a context for dp conversion and storage queries, so without one nothing is set up, not
     * even the dots.
     */
    private void initTopAnim() {
        if (getContext() == null) {
            return;
        }

        mTvLoad.beginAnim();

        // Used percent of storage, truncated to an int: total 64 GB with 16 GB free gives (64 -
        // 16) / 64 * 100 = 75.
        mProgress = (int) ((SpaceUtils.getTotalSize(getActivity()) - SpaceUtils.getAvailableSize(getActivity())) * 1.0f / SpaceUtils.getTotalSize(getActivity()) * 1.0f * 100.0f);

        // view
        ViewGroup.LayoutParams linUsedLayoutParam = linUsed.getLayoutParams();
        ViewGroup.LayoutParams rlMainTopParam = mRlTopLayout.getLayoutParams();
        ViewGroup.LayoutParams rlMainToParam = mRlTitle.getLayoutParams();

        // The title's starting height comes from its layout params and is the upper end for the
        // shrink on scroll.
        final int rlMainTopHeight = rlMainToParam.height;
        // Title height never drops below 51 dp; the header reaches its compact form after 52 dp of
        // scroll and narrows by at most 60 dp.
        final int maxHeight = ScreenUtils.dpToPx(getContext(), 51);
        final int startHeightDiff = ScreenUtils.dpToPx(getContext(), 52);
        final int maxWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 24);
        final int startWidthDiff = ScreenUtils.dpToPx(getContext(), 60);

        //初始化占比
        linUsedLayoutParam.width = (int) (maxWidth * (mProgress / 100.0f));
        linUsed.setLayoutParams(linUsedLayoutParam);

        //监听scrollVew滑动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Remaining scroll before collapse: 0 once scrollY reaches startHeightDiff, which
                // switches to the compact top view on a blue background.
                int value = Math.max(startHeightDiff - scrollY, 0);

                if (value == 0) {
                    mRlTopLayoutView.setVisibility(View.VISIBLE);
                    mFlBottomImg.setBackgroundResource(R.color.blueMain);
                } else {
                    mRlTopLayoutView.setVisibility(View.GONE);
                    mFlBottomImg.setBackgroundResource(R.color.color_transparency);

                }

                //未使用宽度动画
                float p = scrollY / (float) startHeightDiff;
                rlMainTopParam.width = Math.max((int) (maxWidth - startWidthDiff * p), maxWidth - startWidthDiff);
                mRlTopLayout.setLayoutParams(rlMainTopParam);

                // The used bar is re-derived from the new header width, so it keeps the same
                // percent while the header narrows.
                linUsedLayoutParam.width = (int) (rlMainTopParam.width * (mProgress / 100.0f));
                linUsed.setLayoutParams(linUsedLayoutParam);

                // Title shrinks twice as fast as the scroll and stops at 51 dp.
                rlMainToParam.height = Math.max(rlMainTopHeight - scrollY * 2, maxHeight);
                mRlTitle.setLayoutParams(rlMainToParam);

                // The menu button only responds while the header is not fully collapsed.
                ivMenu.setClickable(value > 0);
            });

        }
    }

    /**
     * 初始化 空间占用比例
     */
    private void initTopSizeView() {


        // Shows free space over total space, both formatted by ValueFormatter.
        tvSize.setText(ValueFormatter.format(SpaceUtils.getAvailableSize(getActivity())) + "/" + ValueFormatter.format(SpaceUtils.getTotalSize(getActivity())));

        mProgress = (int) ((SpaceUtils.getTotalSize(getActivity()) - SpaceUtils.getAvailableSize(getActivity())) * 1.0f / SpaceUtils.getTotalSize(getActivity()) * 1.0f * 100.0f);
        // The percent text goes into both size labels, the full header and the compact one.
        String useP = mProgress + "%已使用";
        tvSizePro2.setText(useP);
        tvSizePro.setText(useP);

        // Grows linUsed1 from 0 to the percent of the screen width minus 84 dp over one second.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) ((ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 84)) * (mProgress * 1.0f / 100f)));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linUsed1.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> {
            layoutParams.width = (Integer) animation.getAnimatedValue();
            // The binding nulls this field on unbind, and the animation may still be running, so
            // each frame checks it first.
            if (linUsed1 != null) {
                linUsed1.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.start();

        // Replays the main bar from 0 to the same width initTopAnim set, screen width minus 24 dp
        // times the percent. It restarts from zero on every onStart.
        ValueAnimator usedBarAnimator = ValueAnimator.ofInt(0, (int) ((ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 24)) * (mProgress * 1.0f / 100f)));
        final RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) linUsed.getLayoutParams();
        usedBarAnimator.addUpdateListener(animation -> {
            l.width = (Integer) animation.getAnimatedValue();
            if (linUsed != null) {
                linUsed.setLayoutParams(l);
            }
        });
        usedBarAnimator.setDuration(1000);
        usedBarAnimator.start();
    }


    /**
     * 列表监听
     */
    public IMainMgrListener mainListener = new IMainMgrListener() {

        int oldH;

        // A finished scan ends the loading state through scanCompleteAnim.
        @Override
        public void cleanComplete() {
            scanCompleteAnim();
        }

        @Override
        public void updateRecycleHeight(int h, boolean isFirst) {
        }

        @Override
        public void updateList(List<MainBean> list) {
            // The adapter exists only after onViewCreated, so callbacks that arrive earlier are
            // dropped.
            if (mainAdapter != null) mainAdapter.setList(list);
        }

        public void insertedItem(int postion) {
            if (mainAdapter != null) mainAdapter.insertItem(postion);
        }

        @Override
        public void updateItem(int postion) {
            if (mainAdapter != null) mainAdapter.updateItem(postion);
        }
    };

    /**
     * 待修复项 监听
     */
    public FixListener mIAutoTaskMgrListener = new FixListener() {

        @Override
        public void onFixItems(List<FixItem> list) {
            //更新修复icon的显示
            updateRightIcon(list.size());
        }

        @Override
        public void onFixFinished() {
        }
    };

    private void updateRightIcon(int size) {
        // Size 0 hides the icon with GONE, so it takes no layout space; a positive size shows it
        // and also starts the shake and the popup.
        boolean needToFix = size > 0;
        mIvRight.setVisibility(needToFix ? View.VISIBLE : View.GONE);
        if (needToFix) {
            //启动右上角icon抖动
            startRightIconAnim();

            //显示提示框,告知用户有修复项需要修复
            showPopupWindow();
        }
    }

    /**
     * 显示栏目修复提示框
     */
    private void showPopupWindow() {
        try {
            // The popup appears at most once per install: the flag defaults to true and is set
            // false before showing, so a failure to show is not retried.
            if (!PrefUtils.getPreferences(getContext()).getBoolean("show_fix_popup", true)) {
                return;
            }
            PrefUtils.getPreferences(getContext()).edit().putBoolean("show_fix_popup", false).apply();

            View popupWindow = View.inflate(getContext(), R.layout.layout_fix_pop, null);
            mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int xoffset = ScreenUtils.dpToPx(getContext(), 7);
            int yoffset = ScreenUtils.dpToPx(getContext(), 70);

            // Anchored to the window at the top end corner, offset 7 dp from the side and 70 dp
            // from the top. Any exception while showing is swallowed.
            mPopupWindow.showAtLocation(mIvRight, Gravity.TOP | Gravity.END, xoffset, yoffset);
        } catch (Exception ignored) {
        }


    }

    /**
     * 启动修复ICON切换动画
     */
    private void startRightIconAnim() {
        // Cancels the previous shake so that repeated fix updates do not stack animators on the
        // icon.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mIvRight == null) {
            return;
        }
        // Posting waits until the icon has been laid out, so the measured sizes used for the pivot
        // are set. The field is read again because unbind may have nulled it meanwhile.
        mIvRight.post(() -> {
            ImageView view = mIvRight;
            if (view == null) {
                return;
            }
            // One pass swings 30 degrees each way and back in 600 ms; with two repeats the shake
            // runs three times, 1.8 s in all.
            mAnimator = ObjectAnimator.ofFloat(view, "rotation",
                    0F, -30F, 0F, 30F, 0F);
            //调旋转中心点 X Y始终调控件中心
            view.setPivotX(mIvRight.getMeasuredWidth() / 2);
            view.setPivotY(mIvRight.getMeasuredHeight() / 2);
            mAnimator.setRepeatCount(2);
            mAnimator.setDuration(600);
            mAnimator.start();
        });
    }

    // 扫描结束
    private void scanCompleteAnim() {
        final LottieAnimationView lottieAnimationView = mLottieView;
        if (lottieAnimationView == null) return;
        // The completion animation plays once, since repeat count 0 means no repeats. When it
        // ends, the loading row collapses.
        lottieAnimationView.setAnimation("anim/mine_c_complete/data.json");
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
                valueAnimator.setDuration(600);
                if (mLlLoad == null) return;
                ViewGroup.LayoutParams layoutParams = mLlLoad.getLayoutParams();

                // The loading row's height goes from 64 dp to 0 over 600 ms: at v = 0.5 it is 32
                // dp, at v = 0 it is gone.
                final int max = ScreenUtils.dpToPx(getContext(), 64);
                valueAnimator.addUpdateListener(update -> {
                    float v = (float) update.getAnimatedValue();
                    layoutParams.height = (int) (max * v);
                    if (mLlLoad != null) {
                        mLlLoad.setLayoutParams(layoutParams);
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        lottieAnimationView.playAnimation();

        // The dots stop at their next tick and then blank the text.
        mTvLoad.stopAnim();
    }
}
