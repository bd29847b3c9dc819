package presenter;

import app.profile.badge.BadgeItem;
import app.profile.badge.BadgeVisitor;

/** Shows a badge item on its row. */
public interface BadgeBinder {
    void bind(BadgeItem item, BadgeVisitor row);
}
