/*
 * Calls the delegate only on the first get and returns the stored result afterwards. The
 * initialized flag, not the value, marks this, so a null result is kept too.
 */
package app.util;

import java.util.function.Supplier;

public final class MemoizedSupplier<T extends Object> implements Supplier<T> {
    public final Supplier<T> delegate;
    public boolean initialized;
    public T value;

    public MemoizedSupplier(Supplier<T> supplier) {
        this.delegate = supplier;
        value = null;
    }

    @Override
    public final T get() {
        if (!initialized) {
            value = delegate.get();
            initialized = true;
        }
        return value;
    }
}
