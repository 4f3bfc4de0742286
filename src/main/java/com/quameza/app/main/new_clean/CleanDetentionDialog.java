/*
 * A dialog whose title and confirm text depend on the scanning flag. Its confirm and exit buttons
 * each dismiss it and then call the matching listener method. setListener must be called before
 * any button is pressed or the dialog is dismissed.
 */
package com.quameza.app.main.new_clean;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.clean.apple.app.R;

/** Asks whether to leave junk clean: while scanning (go on scanning) or with junk found (clean now). */
public class CleanDetentionDialog extends Dialog {
    private DetentionListener listener;

    public interface DetentionListener {
        void onExit();

        void onConfirm();

        void onDismiss();
    }

    public CleanDetentionDialog(Activity activity, boolean scanning) {
        super(activity);
        setContentView(R.layout.dialog_clean_detention);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(scanning ? R.string.detention_scanning : R.string.detention_found);
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setText(scanning ? R.string.detention_continue : R.string.detention_clean);
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            dismiss();
            listener.onExit();
        });
        // Because both buttons dismiss the dialog, onDismiss also fires alongside onConfirm or
        // onExit, not only on back or outside taps.
        setOnDismissListener(d -> listener.onDismiss());
    }

    public void setListener(DetentionListener listener) {
        this.listener = listener;
    }
}
