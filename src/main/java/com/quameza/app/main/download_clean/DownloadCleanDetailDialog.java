/*
 * Shows one downloaded file's name, date, size and path in a dialog, with an icon chosen from the
 * item's type. Each text comes from a format string filled with the item's value, and the size
 * goes through ValueFormatter first. For type 2 with sub-type 6 or 7, the icon is loaded from the
 * file itself, and a fixed drawable is used if that throws.
 */
package com.quameza.app.main.download_clean;

import app.ads.ImageLoader;
import app.ads.ValueFormatter;
import app.ads.DownloadFileItem;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.clean.apple.app.R;

public class DownloadCleanDetailDialog extends CMDialog {

    @BindView(R.id.tv_file_name)
    public TextView mTvFileName;
    @BindView(R.id.iv_file_icon)
    public ImageView mIvFileIcon;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.tv_file_date)
    public TextView mTvFileDate;
    @BindView(R.id.tv_file_path)
    public TextView mTvFilePath;

    public DownloadCleanDetailDialog(AppCompatActivity activity, DownloadFileItem item) {
        super(activity);
        setContentView(R.layout.dialog_download_clean_detail);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);

        mTvFileName.setText(item.getName());
        mTvFileDate.setText(String.format(activity.getString(R.string.download_clean_dialog_file_date), item.getDate()));
        long size = item.getSize();
        mTvFileSize.setText(String.format(activity.getString(R.string.download_clean_dialog_file_size), ValueFormatter.format(size)));
        mTvFilePath.setText(String.format(activity.getString(R.string.download_clean_dialog_file_path), item.getPath()));

        int type = item.getType();

        // Types 5, 3, 4 and 2 each choose an icon. Any other type keeps the layout's default
        // image.
        if (type == 5) {
            mIvFileIcon.setImageResource(R.drawable.ic_item_apk);
        } else if (type == 3) {
            mIvFileIcon.setImageResource(R.drawable.ic_item_doc);
        } else if (type == 4) {
            mIvFileIcon.setImageResource(R.drawable.ic_item_zip);
        } else if (type == 2) {
            if (item.getSubType() == 6 || item.getSubType() == 7) {
                // Only an exception thrown while the load is being started is caught here. A load
                // that fails afterward is not handled by this block.
                try {
                    ImageLoader.with(activity).load(Uri.fromFile(item.getFile())).into(mIvFileIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                    mIvFileIcon.setImageResource(R.drawable.ic_item_waw);
                }
            } else {
                mIvFileIcon.setImageResource(R.drawable.ic_item_waw);
            }
        }
    }
}
