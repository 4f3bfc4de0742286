/*
 * Treats a device as supported when it is a known device, or a known brand whose upper-cased model
 * equals one fixed string.
 */
package app.ads;

import android.os.Build;

public class DeviceModelUtil {

    public static boolean isSpecificModel(){
        return DeviceUtils.isKnownBrand() && "1707-A01".equals(Build.MODEL.toUpperCase());
    }

    public static boolean isSupported(){
        return DeviceUtils.isKnownDevice() || isSpecificModel();
    }

}
