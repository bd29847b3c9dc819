package rendering;

/** Draws a marker on the map. */
public interface MarkerRenderer {
    void setZIndex(int zIndex);
}
