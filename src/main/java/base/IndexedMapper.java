package base;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Reads a store value for a screen (kinds 2 and 8: the status and details stores; 13 and 14: a
 * field of the status). Absent values are empty.
 */
public final class IndexedMapper implements Function<Object, Optional<?>> {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Optional<?> apply(Object value) {
        return Optional.ofNullable(value);
    }
}
