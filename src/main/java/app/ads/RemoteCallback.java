/*
 * Android binder interface for attaching a callback interface and releasing it.
 */
package app.ads;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {

    void attachCallback(IInterface callback);

    void release();
}
