package com.quameza.app.main.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import android.app.AlertDialog;

import com.clean.apple.app.R;

/**
 * Tells why deep boost needs a permission and opens its settings page: kind 1 the accessibility
 * service (result 273), kind 2 the display over other apps (result 274).
 */
public class GuidanceDialog {
    public static AlertDialog show(Activity activity, int kind) {
        return new AlertDialog.Builder(activity)
                .setMessage(kind == 1 ? R.string.guidance_accessibility : R.string.guidance_float)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.guidance_open, (dialog, which) -> activity.startActivityForResult(kind == 1
                        ? new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        : new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())),
                        kind == 1 ? 273 : 274))
                .show();
    }
}
