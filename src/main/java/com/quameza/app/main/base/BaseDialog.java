/*
 * Base for dialogs built on CMDialog. onCreate lays out a shared frame and inflates the subclass's
 * layout into its content area. It then binds the four views through ButterKnife, sets the title
 * and makes both buttons dismiss. Subclasses supply the layout, the title and initView. The button
 * setters use the bound fields, so they work only after onCreate has run.
 */
package com.quameza.app.main.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import cm.lib.view.CMDialog;

import com.clean.apple.app.R;

/**
 * Dialog with a title, the subclass's layout and a cancel and a confirm button. It is built when first
 * shown: title from getTitle(), content from getLayoutId(), then initView(content). Both buttons
 * dismiss it.
 */
public abstract class BaseDialog extends CMDialog {
    public TextView tvTitle;
    public FrameLayout flContent;
    public TextView tvNegative;
    public TextView tvPositive;

    public BaseDialog(AppCompatActivity activity) {
        super(activity);
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void initView(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);
        // With attachToRoot true, inflate returns the root it attached to, which is the content
        // frame, so initView receives that frame rather than the subclass's own root view.
        View content = LayoutInflater.from(getContext()).inflate(getLayoutId(), findViewById(R.id.dialog_content), true);
        ButterKnife.bind(this);
        tvTitle.setText(getTitle());
        tvNegative.setOnClickListener(v -> dismiss());
        // Both buttons only dismiss here; because initView runs afterwards, a subclass can replace
        // either listener there.
        tvPositive.setOnClickListener(v -> dismiss());
        initView(content);
    }

    public void setNegativeText(String text) {
        tvNegative.setText(text);
    }

    public void setPositiveText(String text) {
        tvPositive.setText(text);
    }

    public void setConfirmTextColor(int color) {
        tvPositive.setTextColor(color);
    }

    public void setConfirmBackground(Drawable background) {
        tvPositive.setBackground(background);
    }

    public void hideNegativeButton() {
        tvNegative.setVisibility(View.GONE);
    }

    public void hidePositiveButton() {
        tvPositive.setVisibility(View.GONE);
    }
}
