/*
 * Base for side-menu badge list rows, giving list diffing two checks. isSameItem matches rows by
 * class and menu-item type. isSameContent compares key, label and enabled, and subclasses extend
 * it with their own fields.
 */
package app.profile.badge;

import app.account.SideMenuItem;
import app.ui.screen.ListItem;

import j$.util.Objects;

public abstract class BadgeItem
    implements ListItem {

    public final String key;
    public final String label;
    public final boolean enabled;
    public final Enum<?> type;

    public BadgeItem(SideMenuItem type, String key, String label, boolean enabled) {
        this.type = type;
        this.key = key;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final boolean isSameItem(ListItem item) {
        // Classes must match exactly, so items of different subclasses never match even with the
        // same type. The enum is compared by identity.
        if (item.getClass() == this.getClass()) {
            Enum<?> type = ((BadgeItem) item).type;
            if (this.type == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSameContent(ListItem otherListItem) {
        // The argument must be a BadgeItem. Objects.equals treats two null keys or two null labels
        // as equal.
        BadgeItem otherItem = (BadgeItem) otherListItem;
        return Objects.equals(this.key, otherItem.key) &&
            Objects.equals(this.label, otherItem.label) &&
            this.enabled == otherItem.enabled;
    }
}
