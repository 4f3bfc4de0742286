package com.quameza.app.main.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** {@link BaseDialog} with only its positive button, which closes it. */
public abstract class BaseOneButtonDialog extends BaseDialog {
    public BaseOneButtonDialog(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNegativeButton();
    }
}
