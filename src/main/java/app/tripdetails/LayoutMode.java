/*
 * Enumerates two layout modes for the trip details screen: single-line and multi-line.
 */
package app.tripdetails;

public enum LayoutMode {
    SINGLE_LINE,
    MULTI_LINE
}
