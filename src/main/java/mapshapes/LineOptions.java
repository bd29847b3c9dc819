package mapshapes;

/** How a line is drawn on the map. */
public final class LineOptions {
    public boolean geodesic;
    public float width = 10.0f;
    public int color = 0xff000000;
    public float zIndex;
}
