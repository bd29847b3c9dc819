/*
 * Screen view type for the order list, with no members of its own.
 */
package app.orderlist;

import app.screen.BaseView;

public interface OrderListView extends BaseView {
}
