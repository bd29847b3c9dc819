/*
 * Caches the delegate's result behind a SoftReference, which the garbage collector may clear; a
 * cleared reference triggers a new delegate call. A null first result is recorded in nullResult
 * and returned later without calling the delegate.
 */
package app.util;

import java.lang.ref.SoftReference;
import java.util.function.Supplier;

public final class SoftMemoizedSupplier<T extends Object> implements Supplier<T> {
    public final Supplier<T> delegate;
    public boolean initialized, nullResult;
    public SoftReference<T> softRef;

    public SoftMemoizedSupplier(Supplier<T> supplier) {
        this.delegate = supplier;
    }

    @Override
    public final T get() {
        if (!initialized) {
            final T value = delegate.get();
            softRef = new SoftReference<>(value);
            initialized = true;
            nullResult = (value == null);
            return value;
        } else if (!nullResult) {
            final T value = softRef.get();
            if (value == null) {
                // A recomputed null is not recorded in nullResult, so the next call asks the
                // delegate again.
                final T ref = delegate.get();
                softRef = new SoftReference<>(ref);
                return ref;
            }
            return value;
        } else {
            return null;
        }
    }
}
