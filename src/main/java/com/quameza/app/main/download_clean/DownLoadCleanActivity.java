/*
 * Lets the user select downloaded files across five tabbed DownloadCleanFragment pages and clean
 * the selection. Pages report changes through onSelectionChanged. That method reads the selected
 * size from the DownloadCleanManager held by ServiceLocator and uses it to enable the button and
 * show the size. The button opens DownloadCleanDialog with the selected count. Confirming logs an
 * event, reads the size, cleans the selection, starts CourseAnimActivity with the formatted size
 * and closes this screen.
 */
package com.quameza.app.main.download_clean;

import app.ads.ValueFormatter;
import com.quameza.app.main.base.BaseActivity;
import app.ads.Analytics;
import app.ads.ServiceLocator;
import app.ads.DownloadCleanManager;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.view.MyToolbar;
import com.clean.apple.app.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DownLoadCleanActivity extends BaseActivity implements DownloadCleanFragment.OnSelectionChangedListener {

    @BindView(R.id.my_toolbar)
    public MyToolbar mMyToolbar;
    @BindView(R.id.view_tab)
    public TabLayout mViewTab;
    @BindView(R.id.view_viewpager)
    public ViewPager mViewViewpager;
    @BindView(R.id.bt_download_clean)
    public Button mBtDownloadClean;
    @BindArray(R.array.download_clean_tab)
    public String[] mTabs;
    /**
     * Pages in tab order, where page i is titled mTabs[i]. The tab array therefore needs at least
     * five entries.
     */
    public List<Fragment> fragments;
    public DownloadCleanManager downloadManager;
    public DownloadCleanDialog cleanDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_load_clean;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DownLoadCleanActivity.class);
        intent.putExtra("from", "tool");
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();
        fragments.add(DownloadCleanFragment.newInstance(1));
        fragments.add(DownloadCleanFragment.newInstance(2));
        fragments.add(DownloadCleanFragment.newInstance(3));
        fragments.add(DownloadCleanFragment.newInstance(4));
        fragments.add(DownloadCleanFragment.newInstance(5));
        downloadManager = ServiceLocator.getInstance().get(DownloadCleanManager.class);


        // Only the current page is resumed. With five pages, an offscreen limit of 5 keeps every
        // page's fragment attached, so none is destroyed when the user switches tabs.
        mViewViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        mViewTab.setupWithViewPager(mViewViewpager);
        mViewViewpager.setCurrentItem(0);
        mViewViewpager.setOffscreenPageLimit(5);


        cleanDialog = new DownloadCleanDialog(this);
        cleanDialog.setOnConfirmListener(() -> {
            if (downloadManager != null) {
                Analytics.logEvent("download", "clean", null);
                cleanDialog.dismiss();
                // The size is read before cleaning, so the figure sent to the animation screen
                // covers what was selected.
                long selectedSize = downloadManager.getSelectedSize();
                downloadManager.cleanSelected();
                CourseAnimActivity.start(DownLoadCleanActivity.this, 8, ValueFormatter.format(selectedSize), getFrom());
                finish();
            }
        });

        mBtDownloadClean.setOnClickListener(view -> {
            if (!mBtDownloadClean.isEnabled()) {
                return;
            }
            if (cleanDialog != null && downloadManager != null) {
                cleanDialog.setCount(downloadManager.getSelectedCount());
                cleanDialog.show();
            }
        });
        // The label starts with an empty size. The enabled state is left as the layout sets it
        // until the first onSelectionChanged.
        mBtDownloadClean.setText(String.format(getString(R.string.download_clean_button), ""));
    }

    @Override
    public void onSelectionChanged() {
        if (downloadManager != null && mBtDownloadClean != null) {
            long selectedSize = downloadManager.getSelectedSize();
            // A size of zero or less disables the button and blanks the amount. For example, 0
            // gives the empty label, while any positive size enables the button and shows the
            // ValueFormatter text.
            if (selectedSize <= 0) {
                mBtDownloadClean.setEnabled(false);
                mBtDownloadClean.setText(String.format(getString(R.string.download_clean_button), ""));
            } else {
                mBtDownloadClean.setEnabled(true);
                mBtDownloadClean.setText(String.format(getString(R.string.download_clean_button), ValueFormatter.format(selectedSize)));
            }
        }
    }

    /**
     * Serves the prebuilt fragments, so fragments must be filled before this adapter is set, as
     * initViews does.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs[position];
        }
    }

}
