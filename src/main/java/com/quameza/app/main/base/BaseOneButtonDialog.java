package com.quameza.app.main.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** {@link BaseDialog} with one button, which closes it (and calls the confirm listener). */
public abstract class BaseOneButtonDialog extends BaseDialog {
    public BaseOneButtonDialog(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNegativeButton();
    }

    public void setButtonText(String text) {
        setPositiveText(text);
    }
}
