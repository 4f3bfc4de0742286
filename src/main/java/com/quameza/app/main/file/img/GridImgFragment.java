/*
 * Base fragment that shows a grid of square image cells, a third of the screen wide, for the files
 * that WeChatFiles.images returns for the subclass's folder(). When there are no files, an empty
 * note is shown instead. Glide loads each cell and is tied to this fragment's lifecycle.
 */
package com.quameza.app.main.file.img;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.clean.apple.app.R;
import com.quameza.app.main.wechat.WeChatFiles;

import java.io.File;
import java.util.List;

/** A grid of the images in WeChat's folders of one kind (named by folder()), or an empty note. */
public abstract class GridImgFragment extends Fragment {
    public List<File> images;

    public abstract String folder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_img, container, false);
        // The list is fetched once per view creation, so files added later appear only after the
        // view is rebuilt.
        images = WeChatFiles.images(folder());
        GridView grid = view.findViewById(R.id.grid_view);
        grid.setEmptyView(view.findViewById(R.id.tv_empty));
        // The cell side is a third of the screen width in pixels; for example, a screen 1080 px
        // wide gives 360 px squares.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when the grid offers one; Glide's into cancels any load
                // still pending on that view.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide.with(fragment) pauses and clears its loads along with the fragment's
                // lifecycle.
                Glide.with(GridImgFragment.this).load(images.get(position)).into(image);
                return image;
            }
        });
        return view;
    }
}
