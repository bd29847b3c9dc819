/*
 * Holds a marker's label text with value equality: labels with equal texts, both null included,
 * are equal and hash alike.
 */
package markers;

import java.util.Objects;

/** The text drawn on a map marker. */
public final class MarkerLabel {
    public final String text;

    public MarkerLabel(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MarkerLabel && Objects.equals(((MarkerLabel) o).text, text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}
