/*
 * Kinds of route stop markers: pick-up first, stop in between, drop-off last.
 */
package app.tripdetails;

public enum StopType {
    PICK_UP,
    STOP,
    DROP_OFF
}
