/*
 * Badge row with a key chosen by the caller, an optional name and a text style. Content equality
 * adds name and style to the base fields, and its view type is STYLED.
 */
package app.profile.badge;

import app.account.SideMenuItem;
import app.ui.screen.ListItem;

import controls.TextStyle;

import j$.util.Objects;

public final class StyledBadgeItem extends BadgeItem {

    public final String name;
    public final TextStyle styleType;

    public StyledBadgeItem(SideMenuItem item, String key, String label) {
        // Short form, giving no name, NORMAL style and enabled false.
        this(item, key, label, null, TextStyle.NORMAL, false);
    }

    public StyledBadgeItem(SideMenuItem item, String key, String label, String name, TextStyle styleType,
                           boolean enabled) {
        super(item, key, label, enabled);
        this.name = name;
        this.styleType = styleType;
    }

    @Override
    public final boolean isSameContent(ListItem otherListItem) {
        if (!super.isSameContent(otherListItem))
            return false;

        StyledBadgeItem otherStyledItem = (StyledBadgeItem) otherListItem;
        // Names compare with null-safe equality, while styles compare by identity, which for enum
        // constants matches equals.
        return Objects.equals(this.name, otherStyledItem.name) &&
            this.styleType == otherStyledItem.styleType;
    }

    @Override
    public final Object getViewType() {
        return BadgeType.STYLED;
    }
}
