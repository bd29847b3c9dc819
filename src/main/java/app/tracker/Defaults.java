/*
 * Holds one shared Ordering built from the constant 0xd.
 */
package app.tracker;

import app.ordering.Ordering;

public abstract class Defaults {

    public static final Ordering ordering = new Ordering(0xd);
}
