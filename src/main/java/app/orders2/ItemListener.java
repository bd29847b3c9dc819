/*
 * Header callbacks; TransactionBinder casts them to HeaderItemView to set titles.
 */
package app.orders2;

import list.ItemCallbacks;

public interface ItemListener extends ItemCallbacks {
}
