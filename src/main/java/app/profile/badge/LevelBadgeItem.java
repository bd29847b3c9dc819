/*
 * Badge row keyed IC_LEVEL and always disabled. Its level string also takes part in content
 * comparison, and its view type is BADGE.
 */
package app.profile.badge;

import app.account.SideMenuItem;
import app.ui.screen.ListItem;

import j$.util.Objects;

public final class LevelBadgeItem extends BadgeItem {

    public final String level;

    public LevelBadgeItem(SideMenuItem item, String label, String level) {
        super(item, "IC_LEVEL", label, false);
        this.level = level;
    }

    @Override
    public final boolean isSameContent(ListItem otherListItem) {
        // The base check runs first, so the level comparison happens only when key, label and
        // enabled already match.
        if (!super.isSameContent(otherListItem))
            return false;

        LevelBadgeItem otherItem = (LevelBadgeItem) otherListItem;
        return Objects.equals(this.level, otherItem.level);
    }

    @Override
    public final Object getViewType() {
        return BadgeType.BADGE;
    }
}
