/*
 * Asks the user to confirm a clean. Cancel dismisses the dialog, while clean only calls the
 * confirm listener and leaves dismissal to it. setCount fills the title with the selected count
 * and colours part of the text.
 */
package com.quameza.app.main.download_clean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.clean.apple.app.R;

public class DownloadCleanDialog extends CMDialog {


    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_clean)
    public TextView mTvClean;
    @BindView(R.id.tv_dialog_title)
    public TextView mTvDialogTitle;
    public OnConfirmListener listener;

    public DownloadCleanDialog(AppCompatActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_download_clean);
        ButterKnife.bind(this);

        mTvCancel.setOnClickListener(view -> dismiss());
        mTvClean.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setCount(int selectedCount) {
        // Returns without change if the title view was not bound.
        if (mTvDialogTitle == null) {
            return;
        }
        String title = String.format(getContext().getString(R.string.download_clean_dialog_title), selectedCount);
        SpannableString content = new SpannableString(title);
        // Colours the characters at index 3 up to, but not including, index 5 of the formatted
        // title. The formatted title must be at least five characters long, or setSpan throws.
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#D94446")), 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvDialogTitle.setText(content);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
