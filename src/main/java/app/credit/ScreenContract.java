/*
 * Adds no members of its own to ListItemView.
 */
package app.credit;

import app.lists.ListItemView;

public interface ScreenContract extends ListItemView {
}
