/*
 * Marker list-item view type for order section rows.
 */
package app.orderlist;

import app.list.ListItemView;

public interface OrderSectionHolder extends ListItemView {}
