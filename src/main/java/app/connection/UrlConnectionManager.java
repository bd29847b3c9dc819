/*
 * Holds a static logger for connection code; the private constructor blocks instantiation.
 */
package app.connection;

import logging.Logger;

public final class UrlConnectionManager {
    public static final Logger logger = Logger.getLogger(UrlConnectionManager.class);

    private UrlConnectionManager() {
    }
}
