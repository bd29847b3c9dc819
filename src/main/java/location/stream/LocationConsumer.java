/*
 * Receives locations one at a time from whatever feeds it.
 */
package location.stream;

import api.payment.Location;

public interface LocationConsumer {

    void onLocation(Location location);

}
