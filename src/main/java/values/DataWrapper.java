/*
 * Wraps one value, compared and hashed by it, so wrappers of equal values, or of two nulls, are
 * equal and hash alike.
 */
package values;

import java.util.Objects;

/** Holds a value. */
public final class DataWrapper {
    public final Object value;

    public DataWrapper(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataWrapper && Objects.equals(value, ((DataWrapper) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
