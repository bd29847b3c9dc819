// Stand-in for Google Maps' TileOverlay (com.google.android.gms:play-services-maps), which no registry
// reachable here serves: a tile layer on the map that can be hidden.
package com.google.android.gms.maps.model;

public final class TileOverlay {
    private boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
