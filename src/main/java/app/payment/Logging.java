/*
 * Provides one shared static logger, created for the Logging class.
 */
package app.payment;

import logging.Logger;

public abstract class Logging {
    public static final Logger LOG = Logger.forClass(Logging.class);
}
