/*
 * A label-value pair with value equality: rows with equal labels and equal values, nulls included,
 * are equal.
 */
package topupconfirm;

import java.util.Objects;

/** A row of the top-up confirmation: a label and its value. */
public final class DetailRow {
    public final String label;
    public final String value;

    public DetailRow(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DetailRow && Objects.equals(label, ((DetailRow) o).label)
                && Objects.equals(value, ((DetailRow) o).value);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same fields that equals compares keeps hashCode consistent with
        // equals.
        return Objects.hash(label, value);
    }
}
