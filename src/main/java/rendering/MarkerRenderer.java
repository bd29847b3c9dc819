package rendering;

/** Draws a marker on the map; setZIndex puts it at a drawing order. */
public interface MarkerRenderer {
    void setZOrder(int zOrder);

    default void setZIndex(int zIndex) {
        setZOrder(zIndex);
    }
}
