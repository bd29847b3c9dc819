/*
 * A ListHost that is handed the whole order list, as an ArrayList, through onOrderListChanged.
 */
package app.dispatch.state;

import java.util.ArrayList;

public interface OrderListView extends ListHost {
    void onOrderListChanged(ArrayList orders);
}
