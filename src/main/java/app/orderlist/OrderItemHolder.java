/*
 * Marker list-item view type that order rows are bound through.
 */
package app.orderlist;

import app.list.ListItemView;

public interface OrderItemHolder extends ListItemView {}
