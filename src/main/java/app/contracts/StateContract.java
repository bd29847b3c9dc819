/*
 * Marker interface that adds no members to ListItemView.
 */
package app.contracts;

import lists.ListItemView;

public interface StateContract extends ListItemView {
}
