/*
 * Marker states. EventConsumer sets DISABLED when a layout is covered and stopped.
 */
package app.map.overlay;

public enum MarkerState {
    DISABLED,
    ORDINARY,
    MULTI
}
