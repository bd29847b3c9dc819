package map;

import com.google.android.gms.maps.model.TileOverlay;

/** The heatmap on the map: visible while the heatmap is on; overlay draws its tiles. */
public final class HeatmapLayer {
    public boolean visible;
    public Overlay overlay;

    public static final class Overlay {
        public boolean shown;
        public TileOverlay tileOverlay;
    }
}
