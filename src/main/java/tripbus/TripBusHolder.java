package tripbus;

import app.repository.TripContext;

/** Holds the order event bus: start, change and end of each order. */
public interface TripBusHolder extends TripContext {
}
