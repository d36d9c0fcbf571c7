/*
 * Binder interface whose Stub passes its descriptor string to b_2 and turns an IBinder into an
 * IObjectWrapper.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import a5.b_2;

public interface IObjectWrapper extends IInterface {

    public static abstract class Stub extends b_2 implements IObjectWrapper {

        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) return null;
            // In the same process, queryLocalInterface returns the object attached under this
            // descriptor, which is used directly; otherwise calls go through a proxy over the
            // binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

    }

}
