/*
 * Butter Knife view binding for GridViewReceiveFilesActivity, using the same nine ids and view
 * types as the chat-voice binding. The constructor copies each required view from the root view
 * into the activity's public fields and throws if an id is absent or its view has another type.
 * unbind nulls the target and then those nine fields, and it throws if called again.
 */
package com.quameza.app.main.file;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.clean.apple.app.R;

public class GridViewReceiveFilesActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays set until unbind, which uses a null value here to reject
     * a second call.
     */
    public GridViewReceiveFilesActivity target;

    @UiThread
    public GridViewReceiveFilesActivity_ViewBinding(GridViewReceiveFilesActivity gridViewReceiveFilesActivity, View view) {
        this.target = gridViewReceiveFilesActivity;
        // Butter Knife throws with the given field description in its message when
        // R.id.grid_fragment is missing from the view tree or is not a GridView.
        gridViewReceiveFilesActivity.gridFragment = Utils.findRequiredViewAsType(view, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
        gridViewReceiveFilesActivity.tvSizeSelect = Utils.findRequiredViewAsType(view, R.id.tv_size_select, "field 'tvSizeSelect'", TextView.class);
        gridViewReceiveFilesActivity.tvSelectSize = Utils.findRequiredViewAsType(view, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        // checkboxAll must be a CheckBox in the inflated layout; a plain view with that id makes
        // the typed lookup fail.
        gridViewReceiveFilesActivity.checkboxAll = Utils.findRequiredViewAsType(view, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        gridViewReceiveFilesActivity.tvBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        gridViewReceiveFilesActivity.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        gridViewReceiveFilesActivity.tvDetailDelete = Utils.findRequiredViewAsType(view, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        gridViewReceiveFilesActivity.gridFragmentNull = Utils.findRequiredViewAsType(view, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
        gridViewReceiveFilesActivity.linBottom = Utils.findRequiredViewAsType(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GridViewReceiveFilesActivity gridViewReceiveFilesActivity = this.target;
        if (gridViewReceiveFilesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields, so calling unbind a second time throws instead
        // of silently clearing fields that are already null.
        this.target = null;
        gridViewReceiveFilesActivity.gridFragment = null;
        gridViewReceiveFilesActivity.tvSizeSelect = null;
        gridViewReceiveFilesActivity.tvSelectSize = null;
        gridViewReceiveFilesActivity.checkboxAll = null;
        gridViewReceiveFilesActivity.tvBarTitle = null;
        gridViewReceiveFilesActivity.ivClose = null;
        gridViewReceiveFilesActivity.tvDetailDelete = null;
        gridViewReceiveFilesActivity.gridFragmentNull = null;
        gridViewReceiveFilesActivity.linBottom = null;
    }
}
