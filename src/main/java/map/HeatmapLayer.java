package map;

import mapmodel.TileOverlayHandle;

/** The heatmap on the map: visible while the heatmap is on; overlay draws its tiles. */
public final class HeatmapLayer {
    public boolean visible;
    public Overlay overlay;

    public static final class Overlay {
        public boolean shown;
        /** The tile overlay the map returned when the tiles were added. */
        public TileOverlayHandle tileOverlay;
    }
}
