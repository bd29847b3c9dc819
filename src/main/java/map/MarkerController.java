package map;

import app.map.overlay.MarkerState;

/** Owner of a map marker layer whose state can be switched; see ActionDispatcher kind 9. */
public interface MarkerController {
    void updateMarker(MarkerState markerState);
}
