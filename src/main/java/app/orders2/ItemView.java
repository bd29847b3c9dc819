/*
 * Row view that TransactionBinder casts to TransactionItemView when binding items.
 */
package app.orders2;

import list.ListItemView;

public interface ItemView extends ListItemView {
}
