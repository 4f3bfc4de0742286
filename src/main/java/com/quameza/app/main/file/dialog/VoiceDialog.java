/*
 * One-button notice dialog that reuses the delete-tip layout. initView labels the single button
 * and writes a fixed message, saying chat audio cannot be played because it is encrypted, into the
 * bound rgpGenderChoose text view.
 */
package com.quameza.app.main.file.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.quameza.app.main.base.BaseOneButtonDialog;
import com.clean.apple.app.R;

public class VoiceDialog extends BaseOneButtonDialog {

    @BindView(R.id.rgp_gender_choose)
    public TextView rgpGenderChoose;

    public VoiceDialog(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public int getLayoutId() {
        return R.layout.layout_delete_tip;
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public String getTitle() {
        return "提示";
    }

    @Override // com.quameza.app.main.base.BaseDialog
    public void initView(View view) {
        setPositiveText("好的");
        // rgpGenderChoose must already be bound when initView runs, or this call throws a
        // NullPointerException.
        this.rgpGenderChoose.setText("由于微信对聊天音频进行加密，暂不支持播放");
    }

    public static VoiceDialog create(Activity activity) {
        if (activity == null || activity.isFinishing() || !(activity instanceof AppCompatActivity)) {
            return null;
        }
        return new VoiceDialog((AppCompatActivity) activity);
    }
}
