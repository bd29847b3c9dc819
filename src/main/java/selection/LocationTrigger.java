package selection;

import app.driver.rx.LocationSignal;

/** Asks for the driver's location when the selection needs it. */
public final class LocationTrigger extends LocationSignal {
}
