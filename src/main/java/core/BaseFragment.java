package core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The base fragment ({@link common.BaseFragment}) with the home panel's helpers: open a screen with its
 * "from" extra, and the storage permission that the clean tiles (types 0 and 4) need first.
 */
public abstract class BaseFragment extends common.BaseFragment {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void launchActivity(Class<? extends Activity> activity, String from) {
        startActivity(new Intent(getActivity(), activity).putExtra("from", from));
    }

    public boolean needsPermission(int type) {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void requestPermission(int type) {
        requestPermissions(STORAGE, type);
    }

    public void requestPermissionFrom(int type, String from) {
        requestPermission(type);
    }
}
