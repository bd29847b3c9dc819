/*
 * Pairs a statistic's kind with its value and compares rows by content, so equal rows match in
 * sets and maps.
 */
package statitems;

import java.util.Objects;

/** One row of the statistics: its kind and value. */
public final class StatEntry {
    public final Enum<?> type;
    public final Object value;

    public StatEntry(Enum<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Kinds compare by identity, which is enough for enum constants, and values may be null.
        return o instanceof StatEntry && type == ((StatEntry) o).type && Objects.equals(value, ((StatEntry) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value);
    }
}
