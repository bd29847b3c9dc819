/*
 * Marker source kind that the controller holds as its position source and releases to its object
 * pool.
 */
package app.map.overlay;

import mapview.MarkerSource;

public interface PositionSource extends MarkerSource {
}
