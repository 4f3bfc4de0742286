/*
 * Builds a home screen panel with three parts: a two-page pager (a cleaning circle on page 0, an
 * ad container on page 1), a grid of tiles that open tool screens, and a fix icon that swings and
 * can pop up a hint. onViewCreated calls initData, which gets the shared managers from
 * ServiceLocator, registers this fragment's listeners on them, builds the pager and then sizes the
 * circle. onDestroyView removes the same listener instances. Ad callbacks and updateAdView decide
 * whether the pager can be swiped and whether the page dots show. On later resumes,
 * autoScrollPager moves the pager to the ad page after a short delay, gated by the static
 * resumeCount that all instances share.
 */
package com.quameza.app.main;

import app.ads.AdListener;
import app.ads.AdListenerAdapter;
import app.ads.AdManager;
import app.ads.AdResult;
import app.ads.Analytics;
import app.ads.EventLogger;
import app.ads.Logger;
import app.ads.ServiceLocator;
import common.CountdownTimer;
import common.PrefUtils;
import common.ScreenUtils;
import common.SpaceUtils;
import core.AnimListener;
import core.ClickTracker;
import core.FixListener;
import core.FixManager;
import core.ScanController;
import core.SettingsStore;
import core.BaseFragment;
import core.VipStatus;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.FixItem;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.lock.GuideAppLockDialog;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;
import com.quameza.app.view.RotatePageTransformer;
import com.candymobi.permission.view.FixImageView;
import com.clean.apple.app.R;

import java.util.List;
import java.util.Random;

/**
 * 面板风格C
 */
public class MainFragmentC extends BaseFragment {
    /**
     * Static, so every instance shares it. autoScrollPager adds one on each resume and onStartAnim
     * takes one away, so an animation start cancels out the next resume for the auto-scroll
     * threshold of 2.
     */
    public static int resumeCount = 0;
    @BindView(R.id.tv_drag_label)
    public TextView tvDragLabel;
    @BindView(R.id.view_pager)
    public MyViewPager mViewPager;
    @BindView(R.id.ll_indicator)
    public LinearLayout mLlIndicator;
    /**
     * Inflated in initViewPager and used as pager page 0. adjustCircleSize reads it, so that
     * method must run after initViewPager.
     */
    public View cleanView;
    /**
     * Pager page 1. It holds adContainer centred, and updateAdView's RelativeLayout.LayoutParams
     * cast depends on that parent.
     */
    public RelativeLayout adPage;
    @BindView(R.id.iv_right)
    public ImageView mIvRight;
    @BindView(R.id.iv_fix)
    public FixImageView mIvFix;
    @BindView(R.id.tv_space_clean)
    public TextView mTvSpaceClean;
    /**
     * Created only by showFixPopup, then dismissed and cleared in onPause.
     */
    public PopupWindow fixPopup;
    public ObjectAnimator rotateAnimator;
    /**
     * 广告位布局
     */
    public FrameLayout adContainer;
    /**
     * 广告管理类
     */
    public AdManager adManager;
    /**
     * 广告监听
     */
    public AdListener adListener = new AdListenerAdapter() {
        @Override
        public void onAdLoaded(AdResult adItem, Object o) {
            super.onAdLoaded(adItem, o);
            // adManager is only non-null once initData has run, and events for any other ad key
            // are ignored.
            if (adManager != null && TextUtils.equals(adItem.getKey(), "view_ad_main")) {
                //广告更新
                updateAdView();
            }
        }

        @Override
        public void onAdClose(AdResult adItem, Object o) {
            super.onAdClose(adItem, o);
            // Closing the main ad puts the pager in the same state as an empty container in
            // updateAdView: page 0, swiping locked, dots hidden.
            if (adManager != null && TextUtils.equals(adItem.getKey(), "view_ad_main")) {
                //广告关闭
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                    mViewPager.setNoScroll(true);
                }
                if (mLlIndicator != null) {
                    mLlIndicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    };
    /**
     * 扫描控制器
     */
    public ScanController scanController;
    /**
     * 动画监听
     */
    public AnimListener animListener;
    /**
     * 适配器
     */
    public CleanPagerAdapter pagerAdapter;
    /**
     * 页面变化监听
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * 页面宽度
     */
    public int pageWidth;
    /**
     * 页面高度
     */
    public int pageHeight;
    /**
     * Shared instance from ServiceLocator. fixListener is added in initData and removed in
     * onDestroyView.
     */
    public FixManager fixManager;
    //定时器，用于实现定时切换广告
    public CountdownTimer scheduledTask;
    public FixListener fixListener = new FixListener() {
        @Override
        public void onFixItems(List<FixItem> fixItemList) {
            // Only the list size is used, so an empty list hides the fix icon.
            updateFixCount(fixItemList.size());
        }

        @Override
        public void onFixFinished() {

        }
    };

    /**
     * 创建实例
     */
    public static MainFragmentC newInstance(String from) {
        // The caller's origin is stored in the arguments under "from".
        MainFragmentC mainFragmentC = new MainFragmentC();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        mainFragmentC.setArguments(bundle);
        return mainFragmentC;
    }

    /**
     * 开始图标动画
     */
    public final void startIconRotation() {
        // Cancelling the previous animator first keeps repeated calls from running two rotations
        // on the same view.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (mIvRight == null) {
            return;
        }
        // Posting waits until layout has run, so the measured size used for the pivot is set. The
        // view is checked again because it may have been unbound in the meantime.
        mIvRight.post(() -> {
            if (mIvRight == null) {
                return;
            }
            //  旋转动画
            rotateAnimator = ObjectAnimator.ofFloat(mIvRight, "rotation", 0F, -30F, 0F, 30F, 0F);
            mIvRight.setPivotX(mIvRight.getMeasuredWidth() / 2);
            mIvRight.setPivotY(mIvRight.getMeasuredHeight() / 2);
            //动画重复 2次
            rotateAnimator.setRepeatCount(2);
            //动画时长 600ms
            rotateAnimator.setDuration(600);
            //  启动动画
            rotateAnimator.start();
        });

    }

    /**
     * 设置拖拽文本说明是否显示
     *
     * @param visible
     */
    public final void setDragLabelVisible(boolean visible) {
        if (tvDragLabel != null) {
            tvDragLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新广告展示
     */
    public final void updateAdView() {
        // adContainer stays null until initViewPager builds it, so calls made earlier do nothing.
        if (adContainer == null) {
            return;
        }
        boolean showAd = adManager.showInto("view_ad_main", adContainer);
        // Only when showInto reports true and the first child's class name contains "kwad" does
        // the container get 16dp padding and 16dp side margins.
        if (showAd
                && adContainer.getChildAt(0).getClass().getName().contains("kwad")) {
            adContainer.setPadding(
                    ScreenUtils.dpToPx(getActivity(), 16),
                    ScreenUtils.dpToPx(getActivity(), 16),
                    ScreenUtils.dpToPx(getActivity(), 16),
                    ScreenUtils.dpToPx(getActivity(), 16)
            );
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dpToPx(getActivity(), 16);
            layoutParams.rightMargin = ScreenUtils.dpToPx(getActivity(), 16);
            adContainer.setLayoutParams(layoutParams);
        }
        // Visibility depends on the child count, not on showAd, so an ad already in the container
        // still counts as present.
        boolean hasAd = adContainer.getChildCount() > 0;
        mLlIndicator.setVisibility(hasAd ? View.VISIBLE : View.INVISIBLE);
        //无广告时禁止滑动
        mViewPager.setNoScroll(!hasAd);
    }

    public final void setStatusBarBlue(boolean active) {
        try {
            // Returns early when there is no host activity.
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().setStatusBarColor(
                    ContextCompat.getColor(getActivity(), R.color.blueMain)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新修复数量及UI
     */
    public final void updateFixCount(int count) {
        // Zero or a negative count hides the icon. A positive count shows it, starts the swing and
        // may show the one-time popup.
        boolean vis = count > 0;
        mIvRight.setVisibility(vis ? View.VISIBLE : View.GONE);
        if (vis) {
            startIconRotation();
            showFixPopup();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These managers are shared, so removing the listeners stops callbacks from reaching this
        // fragment after its views are gone.
        if (adManager != null) {
            adManager.clearAds("interstitial_exit");
            adManager.clearAds("view_ad_main");
            adManager.clearAds("interstitial_exit");
            //解除广告监听
            adManager.removeListener(adListener);
        }
        // animListener is the same instance that initAnimController stored when it registered,
        // which lets it be removed.
        if (scanController != null) {
            scanController.removeListener(animListener);
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (fixManager != null) {
            fixManager.removeListener(fixListener);
        }
        super.onDestroy();
    }

    /**
     * 自动切换广告或清理页
     */
    public final void autoScrollPager() {
        resumeCount++;
        // All four conditions must hold: the view exists, this is at least the second counted
        // resume, the current page is even (the cleaning page), and swiping is allowed, which
        // updateAdView only allows when the container has a child.
        if (mViewPager != null && resumeCount >= 2
                && (mViewPager.getCurrentItem() % 2 != 1) && !mViewPager.isNoScroll()) {
            scheduledTask = new CountdownTimer();
            // After 500 ms the pager moves forward one page with animation. The ad scene uses the
            // dp sizes measured in initViewPager.
            scheduledTask.start(500, 0, l -> {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                // Refreshes the ad view only when showScene returns false.
                if (!ServiceLocator.getInstance().get(AdManager.class).showScene("view_ad_main", "main_create", pageWidth, pageHeight)) {
                    updateAdView();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any pending auto-scroll so the page does not change while the fragment is paused.
        if (scheduledTask != null) {
            scheduledTask.stop();
        }
        if (fixPopup != null) {
            // Dismissing can throw if the window is already gone. The exception is printed and
            // ignored.
            try {
                fixPopup.dismiss();
                fixPopup = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume calls autoScrollPager, so every resume counts toward resumeCount.
        autoScrollPager();
        mIvFix.bindLifecycle(getViewLifecycleOwner());
        //检查桌面插件安装情况
        if (AppWidgetInfoReceiver.shouldRequestWidget(getActivity(), false)) {
            AppWidgetInfoReceiver.requestWidget(getActivity());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_c;
    }

    /**
     * One handler serves all six tiles and the title. The binding class routes each of these IDs
     * here.
     */
    @OnClick({R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openMenu();
                }
                break;
            case R.id.fl_1:
                ClickTracker.trackBoostClick();
                launchActivity(BoostActivity.class, "main");
                break;
            case R.id.fl_2:
                // Users without VIP get the space clean screen. VIP users get deep clean, which
                // first needs permission 4 and stops at the request if it is missing.
                if (!VipStatus.isVip()) {
                    ClickTracker.trackSpaceCleanClick();
                    SpaceCleanActivity.start(getActivity());
                    return;
                }
                ClickTracker.trackDeepCleanClick();
                if (needsPermission(4)) {
                    requestPermission(4);
                    return;
                }
                launchActivity(DeepCleanActivity.class, "main");
                break;
            case R.id.fl_3:
                ClickTracker.trackBatteryClick();
                // fl_3 and fl_4 open the same activity and differ only in the integer they pass.
                CourseAnimActivity.start(getActivity(), 3, "main");
                break;
            case R.id.fl_4:
                ClickTracker.trackCoolerClick();
                CourseAnimActivity.start(getActivity(), 2, "main");
                break;
            case R.id.fl_5:
                //微信清理页面
                WeChatCleanActivity.start(getActivity(), "main");
                Analytics.logEvent("main", "weixin", null);
                break;
            case R.id.fl_6:
                ClickTracker.trackSecurityClick();
                Intent securityIntent = new Intent(getActivity(), SecurityScanActivity.class);
                securityIntent.putExtra("from", "main");
                startActivity(securityIntent);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData uses bound views such as mViewPager and mLlIndicator, so it runs after the
        // superclass setup.
        initData();
        Analytics.logEvent("main", "show", null);
    }

    /**
     * 视图已重建
     */
    public void initData() {
        // Without an activity all setup is skipped and the managers stay null. The null checks in
        // onDestroyView allow for this.
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.blueMain));
        //初始化动画效果
        initAnimController();
        fixManager = ServiceLocator.getInstance().get(FixManager.class);
        fixManager.addListener(fixListener);
        // Only the constructor of the lock guide dialog is called here, and the instance is not
        // kept.
        new GuideAppLockDialog((AppCompatActivity) getActivity());
        PrefUtils.getPreferences(getActivity());
        //广告
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        adManager.addListener(adListener);
        adManager.showDefault("interstitial_result", "main_create");
        adManager.showDefault("interstitial_exit", "main_create");
        //新插屏需要初始化
        EventLogger.logCreate(getActivity(), "main_create");
        //初始化控件
        initViewPager();
        adjustCircleSize();
        // Users without VIP get the space clean label and icon. setBounds is needed because
        // setCompoundDrawables draws using the drawable's current bounds.
        if (!VipStatus.isVip()) {
            mTvSpaceClean.setText("空间清理");
            Drawable ts = getResources().getDrawable(R.drawable.icon_kongjian);
            ts.setBounds(0, 0, ts.getMinimumWidth(), ts.getMinimumHeight());
            mTvSpaceClean.setCompoundDrawables(null, ts, null, null);
        }
    }

    /**
     * 初始动画控制器
     */
    public final void initAnimController() {
        //扫描控制器
        scanController = ServiceLocator.getInstance().get(ScanController.class);
        // Runs only on first launch and saves a size as a fraction of used storage.
        // random.nextInt(1) always returns 0, so the factor is 1/100, or 1/40 for VIP. For
        // example, total 64000 and available 24000 give used 40000, so 400 is saved, or 1000 for
        // VIP.
        if (ServiceLocator.getInstance().get(SettingsStore.class).isFirstLaunch()) {
            Random random = new Random();
            long longValue = (long) ((SpaceUtils.getTotalSize(getActivity()) - SpaceUtils.getAvailableSize(getActivity())) * ((random.nextInt(1) + 1) / 100.0));
            if (VipStatus.isVip()) {
                longValue = (long) ((SpaceUtils.getTotalSize(getActivity()) - SpaceUtils.getAvailableSize(getActivity())) * ((random.nextInt(1) + 1) / 40.0));
            }
            ServiceLocator.getInstance().get(SettingsStore.class).saveSize(longValue);
            setStatusBarBlue(scanController.isRunning());
        }
        // Matches the label to the controller's current state before listening for later changes.
        setDragLabelVisible(scanController.isDragLabelVisible());
        //设置监听
        scanController.addListener(animListener = new AnimListener() {
            @Override
            public void onStatusChanged(boolean isUpdate) {
                super.onStatusChanged(isUpdate);
                setStatusBarBlue(isUpdate);
            }

            @Override
            public void onDragLabelChanged(boolean isVisible) {
                super.onDragLabelChanged(isVisible);
                setDragLabelVisible(isVisible);
            }

            @Override
            public void onStartAnim() {
                super.onStartAnim();
                Log.d("xiaolog", "onStartAnim: ");
                // Lowers the shared counter so the resume after this animation does not start the
                // auto-scroll.
                resumeCount--;
                setStatusBarBlue(scanController.isRunning());
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    public final void initViewPager() {
        //获取屏幕宽度
        pageWidth = ScreenUtils.pxToDp(getActivity(), ScreenUtils.getScreenWidth(getActivity())) - 25;
        //确定用于广告的高度
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the ad scene is requested only
                // once, after the pager has its measured height.
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Pager height in dp minus 60. For example, 1500 px at density 3 is 500 dp, giving
                // 440.
                pageHeight = ScreenUtils.pxToDp(getActivity(), mViewPager.getMeasuredHeight()) - 60;

                ServiceLocator.getInstance().get(AdManager.class).showScene("view_ad_main", "main_create", pageWidth, pageHeight);
            }
        });
        cleanView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_clean, mViewPager, false);
        //设置清理页按钮
        cleanView.findViewById(R.id.iv_inside_circle).setOnClickListener(v -> {
            ClickTracker.trackJunkCleanClick();//首页点击
            if (needsPermission(0)) {
                requestPermissionFrom(0, "main");
                return;
            }
            //执行垃圾清理
            JunkCleanActivity.start(getActivity(), "main");
        });

        // Falls back to the application context when there is no activity. The white background
        // below is the branch used in that case.
        Context ctx = getActivity() == null ? ServiceLocator.getAppContext() : getActivity();
        adContainer = new FrameLayout(ctx);
        adPage = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The same 10dp margin on every side.
        int dp10px = ScreenUtils.dpToPx(getContext(), 10);//设置四边都有10dp的边距
        lp.setMargins(dp10px, dp10px, dp10px, dp10px);
        adContainer.setLayoutParams(lp);
        //需要为当前的广告区域设置背景框
        if (getActivity() != null) {
            adContainer.setBackgroundResource(R.drawable.bg_ad_white);
            // These padding values are raw pixels, not dp.
            adContainer.setPadding(5, 5, 5, 5);
        } else {
            adContainer.setBackgroundColor(Color.WHITE);
        }
        adPage.addView(adContainer);
        //设置适配器
        pagerAdapter = new CleanPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        //设置切卡效果
        mViewPager.setPageTransformer(false, new RotatePageTransformer());
        //页面切换监听
        mViewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                //0-清理，1-广告
                int position = i % 2;
                mLlIndicator.getChildAt(0).setSelected(false);
                mLlIndicator.getChildAt(1).setSelected(false);
                mLlIndicator.getChildAt(position).setSelected(true);
            }
        });
        // Page 0 is shown first, so its dot starts out selected.
        mLlIndicator.getChildAt(0).setSelected(true);
        mViewPager.setCurrentItem(0, false);
        mViewPager.setDuration(1000);//调节切换速度
        //初始化广告
        updateAdView();
    }

    /**
     * 调整圆圈尺寸
     */
    public final void adjustCircleSize() {
        //屏幕尺寸
        int deviceWidth = ScreenUtils.getScreenWidth(getActivity());
        int deviceHeight = ScreenUtils.getScreenHeight(getActivity());
        // Circle size is screen height minus 356dp, capped at screen width minus 95dp. For a
        // 1080x2340 screen at density 3, this gives 2340-1068=1272 against 1080-285=795, so the
        // size is 795 px.
        int imgSize = ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.dpToPx(getActivity(), 356);
        Logger.log(MainFragmentC.class.getSimpleName(), "init deviceWidth=" + deviceWidth + ",deviceHeight=" + deviceHeight + ",imgSize=" + imgSize);
        //宽度为依据的尺寸
        int widthSize = deviceWidth - ScreenUtils.dpToPx(getActivity(), 95);
        //取 imgSize 和 widthSize 最小值
        if (imgSize >= widthSize) {
            imgSize = widthSize;
        }
        //确定图片尺寸
        ViewGroup.LayoutParams layoutParams = cleanView.findViewById(R.id.iv_inside_circle).getLayoutParams();
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;
        cleanView.findViewById(R.id.iv_inside_circle).setLayoutParams(layoutParams);
        //阴影与图片同尺寸
        ViewGroup.LayoutParams layoutParams2 = cleanView.findViewById(R.id.iv_inside_circle_shadow).getLayoutParams();
        layoutParams2.width = imgSize;
        layoutParams2.height = imgSize;
        cleanView.findViewById(R.id.iv_inside_circle_shadow).setLayoutParams(layoutParams2);
    }

    /**
     * 清理页
     */
    public class CleanPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Any position other than 0 is treated as the ad page.
            container.removeView(position == 0 ? cleanView : adPage);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same two views are reused every time instead of inflating new ones, so each
            // page's state carries over.
            View rootView = (position == 0 ? cleanView : adPage);
            container.addView(rootView);
            return rootView;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    /**
     * 显示首页修复按钮弹出
     */
    public final void showFixPopup() {
        try {
            // The flag defaults to true and is set to false before the popup opens, so the popup
            // shows at most once while that preference is kept.
            boolean isShow = PrefUtils.getPreferences(getContext()).getBoolean("show_fix_popup", true);
            if (isShow) {
                PrefUtils.getPreferences(getContext()).edit().putBoolean("show_fix_popup", false).apply();
                View popView = View.inflate(getContext(), R.layout.layout_fix_pop, null);
                fixPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int offsetX = ScreenUtils.dpToPx(getContext(), 7);
                int offsetY = ScreenUtils.dpToPx(getContext(), 70);
                // Placed from the window's top-end corner, offset by 7dp and 70dp. mIvRight only
                // provides the window token.
                fixPopup.showAtLocation(mIvRight, Gravity.END | Gravity.TOP, offsetX, offsetY);
            }
        } catch (Exception ignored) {
        }
    }
}
