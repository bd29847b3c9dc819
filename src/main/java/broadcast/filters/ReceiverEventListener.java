/*
 * Adds no members to ListItemView; implementers need only that contract.
 */
package broadcast.filters;

import listing.ListItemView;

public interface ReceiverEventListener extends ListItemView {
}
