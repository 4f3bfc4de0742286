/*
 * Confirmation dialog for deleting files, built on BaseDialog. It supplies the shared tip layout,
 * a fixed question as its title, and cancel and delete labels for the two buttons, which initView
 * sets once the view exists.
 */
package com.quameza.app.main.file.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.base.BaseDialog;
import com.clean.apple.app.R;

public class DeleteDialog extends BaseDialog {
    public DeleteDialog(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public int getLayoutId() {
        return R.layout.layout_delete_tip;
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public String getTitle() {
        return "删除文件?";
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public void initView(View view) {
        setNegativeText("取消");
        setPositiveText("删除");
    }

    /**
     * Returns null when the activity is null, already finishing, or not an AppCompatActivity, so
     * every caller must check the result before showing the dialog.
     */
    public static DeleteDialog create(Activity activity) {
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        return new DeleteDialog((AppCompatActivity) activity);
    }
}
