/*
 * Badge row keyed IC_USER and always disabled. Its userId also takes part in content comparison,
 * and its view type is PROFILE.
 */
package app.profile.badge;

import app.account.SideMenuItem;
import app.ui.screen.ListItem;

import j$.util.Objects;

public final class ProfileBadgeItem extends BadgeItem {

    public final String userId;

    public ProfileBadgeItem(SideMenuItem item, String label, String userId) {
        super(item, "IC_USER", label, false);
        this.userId = userId;
    }

    @Override
    public final boolean isSameContent(ListItem otherListItem) {
        // The base check runs first, so a row whose label changed differs even when the userId is
        // the same.
        if (!super.isSameContent(otherListItem))
            return false;

        ProfileBadgeItem otherProfileItem = (ProfileBadgeItem) otherListItem;
        return Objects.equals(this.userId, otherProfileItem.userId);
    }

    @Override
    public final Object getViewType() {
        return BadgeType.PROFILE;
    }
}
