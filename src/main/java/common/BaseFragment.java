/*
 * Subclasses supply only the layout. The binding lives from onCreateView to onDestroyView, so it
 * follows the fragment's view and not the fragment.
 */
package common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base fragment: inflates getLayoutResId(), binds ButterKnife to it and unbinds in onDestroyView. */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so a fragment kept on the back stack holds no
        // old views. The null check covers a view that was never created.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
