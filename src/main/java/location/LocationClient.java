package location;

import logging.Logger;

/** The client of the device's location provider; its failures go to the logger. */
public final class LocationClient {
    public final Logger logger = Logger.getLogger(LocationClient.class);
}
