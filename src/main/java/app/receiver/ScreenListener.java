/*
 * Marker interface: a ListItemView that adds no members.
 */
package app.receiver;

import app.ui.list.ListItemView;

public interface ScreenListener extends ListItemView {
}
