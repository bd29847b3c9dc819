/*
 * Empty interface extending ListItemView; it adds no members of its own.
 */
package chat;

import recycler.ListItemView;

public interface ChatItemListener extends ListItemView {
}
