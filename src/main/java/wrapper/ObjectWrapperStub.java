package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The binder side of an object wrapper that Play services hands across processes. */
public abstract class ObjectWrapperStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public ObjectWrapperStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The local wrapper when the binder lives in this process, else a proxy to it; null for null. */
    public static IInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local != null) {
            return local;
        }
        return () -> binder;
    }
}
