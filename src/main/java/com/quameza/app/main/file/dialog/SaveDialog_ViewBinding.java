/*
 * Adds SaveDialog's progress bar and linear layout to the views that BaseDialog_ViewBinding binds.
 * The super constructor runs first, then the two required lookups. unbind clears this class's
 * target and fields before delegating to the base unbind.
 */
package com.quameza.app.main.file.dialog;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import com.quameza.app.main.base.BaseDialog_ViewBinding;
import com.clean.apple.app.R;

public class SaveDialog_ViewBinding extends BaseDialog_ViewBinding {
    public SaveDialog target;

    @UiThread
    public SaveDialog_ViewBinding(SaveDialog saveDialog, View view) {
        super(saveDialog, view);
        this.target = saveDialog;
        saveDialog.notificationDrinkProgress = Utils.findRequiredViewAsType(view, R.id.notification_drink_progress, "field 'notificationDrinkProgress'", ProgressBar.class);
        saveDialog.rgpGenderChoose = Utils.findRequiredViewAsType(view, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", LinearLayout.class);
    }

    @Override // com.quameza.app.main.base.BaseDialog_ViewBinding
    public void unbind() {
        SaveDialog saveDialog = this.target;
        if (saveDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        saveDialog.notificationDrinkProgress = null;
        saveDialog.rgpGenderChoose = null;
        // The base unbind runs last, after this class's own null check, so a repeated call fails
        // above on the null target.
        super.unbind();
    }
}
