/*
 * Extends the base dialog binding with one required TextView lookup for VoiceDialog, which unbind
 * clears before the base class clears its own views.
 */
package com.quameza.app.main.file.dialog;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.quameza.app.main.base.BaseDialog_ViewBinding;
import com.clean.apple.app.R;

public class VoiceDialog_ViewBinding extends BaseDialog_ViewBinding {
    public VoiceDialog target;

    @UiThread
    public VoiceDialog_ViewBinding(VoiceDialog voiceDialog, View view) {
        super(voiceDialog, view);
        this.target = voiceDialog;
        // This binds the id as a TextView, while SaveDialog binds the same id as a LinearLayout,
        // so each dialog's layout must declare it with its own view type.
        voiceDialog.rgpGenderChoose = Utils.findRequiredViewAsType(view, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", TextView.class);
    }

    @Override // com.quameza.app.main.base.BaseDialog_ViewBinding
    public void unbind() {
        VoiceDialog voiceDialog = this.target;
        if (voiceDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        voiceDialog.rgpGenderChoose = null;
        super.unbind();
    }
}
