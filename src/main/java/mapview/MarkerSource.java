package mapview;

import markers.MarkerAnimation;
import markers.RouteAnimation;
import markers.TileAnimation;

/** Hands out the native views that map items draw with. */
public interface MarkerSource {
    MarkerAnimation markerAnimation();

    RouteAnimation routeAnimation();

    TileAnimation tileAnimation();
}
