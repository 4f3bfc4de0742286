/*
 * Confirmation dialog for private media, whose message depends on mode and whose title depends on
 * mediaType. Both static factories first check that the activity exists, is not finishing and is
 * an AppCompatActivity. They then build the dialog with mode 1 or mode 2 and show it at once. If
 * any check fails they return null and show nothing, so callers must null-check the result.
 * getLayoutId, initView and getTitle override BaseDialog to supply the layout, the button texts
 * and colours, the message and the title.
 */
package com.quameza.app.main.privatephoto.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.base.BaseDialog;
import com.clean.apple.app.R;

public class PrivatePhotoDeleteDialog extends BaseDialog {

    /**
     * In initView, 1 selects the permanent-delete message and 2 the make-visible-to-others
     * message; any other value leaves the layout's own text in place.
     */
    public int mode;
    /**
     * Only the value 2 changes getTitle, to the video title; every other value gives the picture
     * title.
     */
    public int mediaType;

    public PrivatePhotoDeleteDialog(AppCompatActivity context, int mediaType, int mode) {
        super(context);
        this.mode = mode;
        this.mediaType = mediaType;
    }

    public static PrivatePhotoDeleteDialog showDeleteDialog(Activity appCompatActivity, int mediaType) {
        if (appCompatActivity == null || appCompatActivity.isFinishing() || !(appCompatActivity instanceof AppCompatActivity)) {
            return null;
        }
        PrivatePhotoDeleteDialog privatePhotoDeleteDialog = new PrivatePhotoDeleteDialog((AppCompatActivity) appCompatActivity, mediaType, 1);
        privatePhotoDeleteDialog.show();
        return privatePhotoDeleteDialog;
    }

    public static PrivatePhotoDeleteDialog showPublicDialog(Activity appCompatActivity, int mediaType) {
        if (appCompatActivity == null || appCompatActivity.isFinishing() || !(appCompatActivity instanceof AppCompatActivity)) {
            return null;
        }
        PrivatePhotoDeleteDialog privatePhotoDeleteDialog = new PrivatePhotoDeleteDialog((AppCompatActivity) appCompatActivity, mediaType, 2);
        privatePhotoDeleteDialog.show();
        return privatePhotoDeleteDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_delete;
    }

    @Override
    public void initView(View view) {
        setNegativeText("稍后");
        setPositiveText("确定");
        setConfirmTextColor(getContext().getResources().getColor(R.color.white));
        setConfirmBackground(getContext().getResources().getDrawable(R.drawable.bg_fun_btn_blue));

        // The message is written into the view with id rgp_gender_choose in layout_delete, so that
        // id must exist in the layout or tv_change is null.
        TextView tv_change = findViewById(R.id.rgp_gender_choose);
        switch (mode) {
            case 1:
                tv_change.setText("你确定要永久删除选中的文件吗？");
                break;
            case 2:
                tv_change.setText("你确定要将选中的文件对其他人可见吗？");
                break;
            default:
                break;
        }

    }

    @Override
    public String getTitle() {
        // 2 marks video content
        if (mediaType == 2) {
            return "视频";
        }
        return "图片";
    }

}
