package Dd;

import java.lang.ref.WeakReference;

/** Weak reference to an allocation, with the stack trace of the call that made it. */
public final class c_2 extends WeakReference<d_2> {
    public final Object a;

    public c_2(d_2 allocation, Object callStackTrace) {
        super(allocation);
        this.a = callStackTrace;
    }
}
