/*
 * Butter Knife view binding for GridViewChatVoiceActivity. The constructor looks up nine views
 * inside the given root view by resource id and writes each one into a public field of the
 * activity, and unbind later clears those same fields. Every lookup is required, so the activity's
 * layout must contain each id with a matching view type before this constructor runs. A second
 * call to unbind throws.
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

public class GridViewChatVoiceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and its null state is how
     * a repeated unbind is detected.
     */
    public GridViewChatVoiceActivity target;

    @UiThread
    public GridViewChatVoiceActivity_ViewBinding(GridViewChatVoiceActivity gridViewChatVoiceActivity, View view) {
        this.target = gridViewChatVoiceActivity;
        // The description string, such as "field 'gridFragment'", is put into the exception
        // message when the view is missing or has the wrong type, so a layout change surfaces here
        // as a named failure rather than as a null field later.
        gridViewChatVoiceActivity.gridFragment = Utils.findRequiredViewAsType(view, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
        gridViewChatVoiceActivity.tvSizeSelect = Utils.findRequiredViewAsType(view, R.id.tv_size_select, "field 'tvSizeSelect'", TextView.class);
        gridViewChatVoiceActivity.tvSelectSize = Utils.findRequiredViewAsType(view, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        gridViewChatVoiceActivity.checkboxAll = Utils.findRequiredViewAsType(view, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        gridViewChatVoiceActivity.tvBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        gridViewChatVoiceActivity.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        gridViewChatVoiceActivity.tvDetailDelete = Utils.findRequiredViewAsType(view, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        // gridFragmentNull is bound as a RelativeLayout, so the layout must declare that id with a
        // RelativeLayout-compatible view or binding fails.
        gridViewChatVoiceActivity.gridFragmentNull = Utils.findRequiredViewAsType(view, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
        gridViewChatVoiceActivity.linBottom = Utils.findRequiredViewAsType(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GridViewChatVoiceActivity gridViewChatVoiceActivity = this.target;
        if (gridViewChatVoiceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that any later call fails the check above; the view
        // fields are then nulled so the activity stops holding the views it was given.
        this.target = null;
        gridViewChatVoiceActivity.gridFragment = null;
        gridViewChatVoiceActivity.tvSizeSelect = null;
        gridViewChatVoiceActivity.tvSelectSize = null;
        gridViewChatVoiceActivity.checkboxAll = null;
        gridViewChatVoiceActivity.tvBarTitle = null;
        gridViewChatVoiceActivity.ivClose = null;
        gridViewChatVoiceActivity.tvDetailDelete = null;
        gridViewChatVoiceActivity.gridFragmentNull = null;
        gridViewChatVoiceActivity.linBottom = null;
    }
}
