package cm.lib.view;

import android.app.Dialog;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's dialogs: a plain dialog without the window title, owned by an activity. */
public class CMDialog extends Dialog {
    public CMDialog(AppCompatActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
