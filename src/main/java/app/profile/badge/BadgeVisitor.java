package app.profile.badge;

import app.ui.screen.ListItemView;

/*
 * Marker view interface.
 */
public interface BadgeVisitor
    extends ListItemView {
}
