/*
 * Marker view interface that adds no members to BaseView.
 */
package app.orders2;

import mvp.BaseView;

public interface OrdersView extends BaseView {
}
