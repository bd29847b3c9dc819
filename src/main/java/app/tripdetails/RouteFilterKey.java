/*
 * List item for a route filter. Its identity is its name plus layout style, its content is its
 * tag, compact flag and style, and the style also serves as the change payload.
 */
package app.tripdetails;

import j$.util.Objects;
import list.ListItem;

public final class RouteFilterKey implements ListItem {
    public final boolean compact;
    public final String name;
    public final String tag;
    public final LayoutMode style;

    public RouteFilterKey(String name, String tag) {
        // Defaults to a non-compact item in SINGLE_LINE style.
        this(name, tag, false, LayoutMode.SINGLE_LINE);
    }

    public RouteFilterKey(String name, String tag, boolean compact, LayoutMode style) {
        this.name = name;
        this.tag = tag;
        this.compact = compact;
        this.style = style;
    }

    @Override
    public final boolean isSameItem(ListItem other) {
        if (other instanceof RouteFilterKey) {
            RouteFilterKey key = (RouteFilterKey) other;
            // Objects.equals treats two null names as equal. For example, ("A","x") and ("A","y")
            // are the same item but fail hasSameContent.
            return Objects.equals(this.name, key.name) && this.style == key.style;
        }
        return false;
    }

    @Override
    public final boolean hasSameContent(ListItem other) {
        if (other instanceof RouteFilterKey) {
            RouteFilterKey key = (RouteFilterKey) other;
            // Style is compared with ==, that is, by reference.
            return Objects.equals(this.tag, key.tag) && this.compact == key.compact && this.style == key.style;
        }
        return false;
    }

    @Override
    public final Object getPayload() {
        return this.style;
    }
}
