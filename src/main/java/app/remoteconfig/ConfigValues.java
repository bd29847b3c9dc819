/*
 * Static helpers for reading remote config strings: a strict true/false parser, and two int
 * parsers that fall back on blank or malformed input and report malformed values to the logger.
 */
package app.remoteconfig;

import logging.Logger;

import text.Patterns;

import format.AddressFormatter;

public abstract class ConfigValues {
    public static final Logger LOG;

    static {
        LOG = Logger.forClass(ConfigValues.class);
    }

    /**
     * Returns true only for a case-insensitive "true"; "FALSE", "yes", null and any other string
     * give false.
     */
    public static boolean parseBoolean(final String s) {
        final boolean equalsIgnoreCase = "true".equalsIgnoreCase(s);
        boolean b = true;
        if (!equalsIgnoreCase) {
            if (!"false".equalsIgnoreCase(s)) {
                return false;
            }
            b = false;
        }
        return b;
    }

    /**
     * Example: when nullIfEmpty yields null, n comes back without logging; "12" returns 12; "12a"
     * reports an IllegalStateException and returns n.
     */
    public static int parseIntOrDefault(final int n, final String str) {
        if (AddressFormatter.nullIfEmpty(str) == null) {
            return n;
        }
        try {
            return Integer.parseInt(str);
        }
        catch (Exception ex) {
            final IllegalStateException ex2 = new IllegalStateException(Patterns.concat("Error on parsing int from remote config value: ", str));
            ConfigValues.LOG.report(ex2);
            return n;
        }
    }

    /**
     * Same rules as parseIntOrDefault, with null standing for the default, so callers can tell a
     * missing or bad value from a parsed one.
     */
    public static Integer parseIntOrNull(final String str) {
        if (AddressFormatter.nullIfEmpty(str) == null) {
            return null;
        }
        try {
            return Integer.parseInt(str);
        }
        catch (Exception ex) {
            final IllegalStateException ex2 = new IllegalStateException(Patterns.concat("Error on parsing int from remote config value: ", str));
            ConfigValues.LOG.report(ex2);
            return null;
        }
    }
}
