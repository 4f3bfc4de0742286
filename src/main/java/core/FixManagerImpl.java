package core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.content.ContextCompat;

import com.quameza.app.bean.FixItem;

import cm.lib.core.im.CMObserverIntelligence;

import java.util.ArrayList;
import java.util.List;

/**
 * The one fix list manager, looked up by both home panels (C and D); its state is static, so every
 * instance shares it. Call on the main thread.
 */
public class FixManagerImpl implements FixManager {
    public static final CMObserverIntelligence<FixListener> listeners = new CMObserverIntelligence<>();
    public static List<FixItem> items = new ArrayList<>();

    @Override
    public void addListener(FixListener listener) {
        listeners.addListener(listener);
        listener.onFixItems(items);
    }

    @Override
    public void removeListener(FixListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public void refresh(Context context) {
        List<FixItem> list = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            String[] permissions = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String permission : permissions == null ? new String[0] : permissions) {
                if (isDangerous(pm, permission)
                        && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    list.add(new FixItem(permission));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        items = list;
        listeners.notifyListeners(listener -> listener.onFixItems(list));
    }

    /**
     * Only dangerous permissions are asked for at run time; the others are granted at install or in settings.
     */
    public static boolean isDangerous(PackageManager pm, String permission) {
        try {
            return (pm.getPermissionInfo(permission, 0).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                    == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
