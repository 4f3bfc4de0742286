/*
 * A screen that shows three image grids in a pager, with a tab strip above it. initViews calls
 * initTabs, which builds the three fragments, gives the pager an adapter over them, then fills a
 * MagicIndicator with one title per entry in tabTitleList; clicking a title moves the pager to
 * that title's index. Tab order and fragment order must stay in step, because index i in both
 * lists stands for the same page. The close icon finishes the activity.
 */
package com.quameza.app.main.file.img;

import com.quameza.app.main.base.BaseActivity;
import app.ads.ColorTitleView;
import app.ads.IndicatorAdapter;
import app.ads.IndicatorBinder;
import app.ads.IndicatorNavigator;
import app.ads.LineIndicator;
import app.ads.TabIndicator;
import app.ads.TabTitleView;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.clean.apple.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileImgDetailActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    /**
     * The static array is set when the class loads, before any instance field, so this fixed-size
     * list always holds the three titles.
     */
    public List<String> tabTitleList = Arrays.asList(tabTitles);
    public static final String[] tabTitles = {"浏览的图片", "下载的图片", "收藏的图片"};

    @Override // com.quameza.app.main.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initTabs() {
        final List<Fragment> fragments = new ArrayList<>();
        // Order matters: page 0 goes with the first title, page 1 with the second, and page 2 with
        // the third.
        fragments.add(new GridViewChatImgFragment());
        fragments.add(new GridViewTakenImgFragment());
        fragments.add(new GridViewSaveImgFragment());
        // A limit equal to the page count (3) keeps every fragment's view alive while the user
        // moves between tabs.
        this.viewPager.setOffscreenPageLimit(fragments.size());
        // This behavior resumes only the visible fragment. The other pages are held at STARTED.
        this.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override // androidx.fragment.app.FragmentPagerAdapter
            @NonNull
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override // androidx.viewpager.widget.PagerAdapter
            public int getCount() {
                return fragments.size();
            }
        });
        this.magicIndicator.setBackgroundColor(getResources().getColor(R.color.blueMain));
        final IndicatorNavigator indicatorNavigator = new IndicatorNavigator(this);
        indicatorNavigator.setAdjustMode(true);
        indicatorNavigator.setScrollPivotX(0.15f);
        indicatorNavigator.setAdapter(new IndicatorAdapter() {
            @Override // app.ads.IndicatorAdapter
            public int getCount() {
                if (FileImgDetailActivity.this.tabTitleList == null) {
                    return 0;
                }
                return FileImgDetailActivity.this.tabTitleList.size();
            }

            @Override // app.ads.IndicatorAdapter
            public TabIndicator getIndicator(Context context) {
                LineIndicator lineIndicator = new LineIndicator(context);
                lineIndicator.setLineColor(Color.parseColor("#ffffff"));
                return lineIndicator;
            }

            @Override // app.ads.IndicatorAdapter
            public TabTitleView getTitleView(Context context, final int index) {
                ColorTitleView colorTitleView = new ColorTitleView(context);
                colorTitleView.setText(FileImgDetailActivity.this.tabTitleList.get(index));
                // Unselected titles use white with a 0x80 alpha, and the selected title uses
                // opaque white, over the blueMain background.
                colorTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                colorTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // Each title view captures its own final index, so tapping the third title
                        // selects page 2.
                        FileImgDetailActivity.this.viewPager.setCurrentItem(index);
                    }
                });
                return colorTitleView;
            }
        });
        // The navigator is attached first, and then the indicator is handed to
        // IndicatorBinder.bind together with the pager.
        this.magicIndicator.setNavigator(indicatorNavigator);
        IndicatorBinder.bind(this.magicIndicator, this.viewPager);
    }

    @Override // com.quameza.app.main.base.BaseActivity
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        initTabs();
        this.ivClose.setOnClickListener(view -> finish());
    }
}
