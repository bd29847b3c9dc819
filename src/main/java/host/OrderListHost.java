package host;

import api.payment.Location;

import java.util.AbstractList;
import java.util.List;

/** Told of the driver's locations and of changes to the order lists it hosts. */
public interface OrderListHost {
    void onLocations(List models);

    void onLocation(Location model);

    void onOnlineChanged(AbstractList view, boolean value);

    void onListChanged(AbstractList view);
}
