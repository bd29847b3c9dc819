/*
 * Supplier returning a new empty HashSet on each get, so no two callers share a set.
 */
package app.functions;

import java.util.HashSet;
import java.util.function.Supplier;

/** Makes a new empty set. */
public final class CollectionFactory implements Supplier {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new HashSet<>();
    }
}
