package com.quameza.app.main.base;

import android.view.View;

import androidx.annotation.UiThread;

public class BaseDialog2_ViewBinding extends BaseDialog_ViewBinding {
    @UiThread
    public BaseDialog2_ViewBinding(BaseDialog2 target, View source) {
        super(target, source);
    }
}
