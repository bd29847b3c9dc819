/*
 * Holds one shared Logger tagged with this class's simple name.
 */
package logs;

import logging.Logger;

public final class Logs {
    public static final Logger logger = Logger.forClass(Logs.class);

    private Logs() {
    }
}
