/*
 * A list row holding one text, matched against other rows by that text alone.
 */
package texts;

import listitems.ListItem;

import java.util.Objects;

/** A list row showing one text. */
public final class TextEvent extends ListItem {
    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        // Matches only another TextEvent with equal text; two null texts also match.
        return other instanceof TextEvent && Objects.equals(text, ((TextEvent) other).text);
    }

    @Override
    public boolean hasSameContent(ListItem other) {
        return isSameItem(other);
    }
}
