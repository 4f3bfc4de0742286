/*
 * Turns an IBinder into a DidInterface. A null binder gives null.
 */
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class SupplementaryDidStub extends Binder implements DidInterface {

    public static DidInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
        // A local object registered under the fixed descriptor is returned directly. Any other
        // binder is wrapped in a DidProxy.
        if (queryLocalInterface != null && queryLocalInterface instanceof DidInterface) {
            return (DidInterface) queryLocalInterface;
        }
        return new DidProxy(iBinder);
    }
}
