/*
 * Holds a name, a value and a case-sensitivity flag as a list item; contains and intersects always
 * return false, so no comparison reads the fields.
 */
package broadcast.filters;

import listing.ListItem;

public final class NamedPairFilter extends ListItem {
    public final String name;
    public final String value;
    public final boolean caseSensitive;

    public NamedPairFilter(String name, String value, boolean caseSensitive) {
        this.name = name;
        this.value = value;
        this.caseSensitive = caseSensitive;
    }

    @Override
    public final boolean contains(ListItem item) {
        return false;
    }

    @Override
    public final boolean intersects(ListItem item) {
        return false;
    }
}
